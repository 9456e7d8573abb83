/*
 * Models the states of a search page as nested subclasses: five states that carry a name, three
 * stateless singletons, and two that carry a search param. States with a name or a param compare
 * by value. The singletons rely on identity, so code should use their shared instance fields.
 */
package app.search.params;

import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchState {
  public SearchState() {
  }

  /**
   * The marker is unused; subclasses pass null, and this constructor only delegates to the
   * no-argument one.
   */
  public SearchState(DefaultConstructorMarker marker) {
    this();
  }

  /** No search yet: the page shows the chosen location (county) name. */
  public static final class Location extends SearchState {

    public final String name;

    /**
     * The name is never null because this constructor rejects null, and equals and hashCode rely
     * on that.
     */
    public Location(String name) {
      super(null);
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
    }

    public final String getName() {
      return this.name;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Location)) {
        return false;
      }
      // Two Location states are equal when their names are equal; a Brand with the same name is
      // not, since the instanceof check fails.
      return Intrinsics.areEqual(this.name, ((Location) obj).name);
    }

    public int hashCode() {
      return this.name.hashCode();
    }

    public String toString() {
      return "Location(name=" + this.name + ')';
    }
  }

  /** A brand page or brand search: the page shows the brand name. */
  public static final class Brand extends SearchState {

    public final String name;

    public Brand(String name) {
      super(null);
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
    }

    public final String getName() {
      return this.name;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Brand)) {
        return false;
      }
      return Intrinsics.areEqual(this.name, ((Brand) obj).name);
    }

    /**
     * The hash is the name's hash alone, which matches equals comparing only the name.
     */
    public int hashCode() {
      return this.name.hashCode();
    }

    public String toString() {
      return "Brand(name=" + this.name + ')';
    }
  }

  /** A brand-series page: the page shows the series name. */
  public static final class BrandSeries extends SearchState {

    public final String name;

    public BrandSeries(String name) {
      super(null);
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
    }

    public final String getName() {
      return this.name;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof BrandSeries)) {
        return false;
      }
      // A BrandSeries never equals a Brand of the same name, because each class checks only its
      // own type.
      return Intrinsics.areEqual(this.name, ((BrandSeries) obj).name);
    }

    public int hashCode() {
      return this.name.hashCode();
    }

    public String toString() {
      return "BrandSeries(name=" + this.name + ')';
    }
  }

  /** A keyword search: the page shows the keyword. */
  public static final class Keyword extends SearchState {

    public final String name;

    public Keyword(String name) {
      super(null);
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
    }

    public final String getName() {
      return this.name;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Keyword)) {
        return false;
      }
      // Comparison is case-sensitive, as String equality is.
      return Intrinsics.areEqual(this.name, ((Keyword) obj).name);
    }

    public int hashCode() {
      return this.name.hashCode();
    }

    public String toString() {
      return "Keyword(name=" + this.name + ')';
    }
  }

  /** Browsing by category: the page shows the location (county) name. */
  public static final class Category extends SearchState {

    public final String name;

    public Category(String name) {
      super(null);
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
    }

    public final String getName() {
      return this.name;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Category)) {
        return false;
      }
      return Intrinsics.areEqual(this.name, ((Category) obj).name);
    }

    public int hashCode() {
      return this.name.hashCode();
    }

    public String toString() {
      return "Category(name=" + this.name + ')';
    }
  }

  /**
   * Singleton state with no data; equals is not overridden, so a separately constructed Loading is
   * not equal to instance.
   */
  public static final class Loading extends SearchState {

    public static final Loading instance;

    public Loading() {
      super(null);
    }

    static {
      instance = new Loading();
    }
  }

  /**
   * The same identity rule as for Loading applies to this singleton.
   */
  public static final class Error extends SearchState {

    public static final Error instance;

    public Error() {
      super(null);
    }

    static {
      instance = new Error();
    }
  }

  /**
   * As with Loading, compare against instance; a new Empty() is a different object.
   */
  public static final class Empty extends SearchState {

    public static final Empty instance;

    public Empty() {
      super(null);
    }

    static {
      instance = new Empty();
    }
  }

  /**
   * Carries a non-null search param, and its equality and hash come from that param.
   */
  public static final class SearchResult extends SearchState {

    public final GalveRiaSearchParam searchParam;

    public SearchResult(GalveRiaSearchParam searchParam) {
      super(null);
      Intrinsics.checkNotNullParameter(searchParam, "searchParam");
      this.searchParam = searchParam;
    }

    public final GalveRiaSearchParam getSearchParam() {
      return this.searchParam;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // A SearchResult and a Classification holding the same param are still unequal, since each
      // checks its own class.
      if (!(obj instanceof SearchResult)) {
        return false;
      }
      SearchResult searchResult = (SearchResult) obj;
      return Intrinsics.areEqual(this.searchParam, searchResult.searchParam);
    }

    public int hashCode() {
      // This relies on the constructor's null check, and the param's own hashCode decides the
      // hash.
      return this.searchParam.hashCode();
    }

    public String toString() {
      return "SearchResult(searchParam=" +
        this.searchParam +
        ')';
    }
  }

  /**
   * Same shape as SearchResult but a distinct state, so callers can branch on the class.
   */
  public static final class Classification extends SearchState {

    public final GalveRiaSearchParam searchParam;

    public Classification(GalveRiaSearchParam searchParam) {
      super(null);
      Intrinsics.checkNotNullParameter(searchParam, "searchParam");
      this.searchParam = searchParam;
    }

    public final GalveRiaSearchParam getSearchParam() {
      return this.searchParam;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Classification)) {
        return false;
      }
      Classification classification = (Classification) obj;
      return Intrinsics.areEqual(this.searchParam, classification.searchParam);
    }

    public int hashCode() {
      return this.searchParam.hashCode();
    }

    public String toString() {
      return "Classification(searchParam=" +
        this.searchParam +
        ')';
    }
  }
}
