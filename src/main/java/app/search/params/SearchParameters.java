/*
 * Immutable value holding a search's parameters: brand-page and brand-category flags, a special
 * goods type and an optional search param. Equality and hashing are computed over all four fields.
 */
package app.search.params;

import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;

import kotlin.jvm.internal.Intrinsics;

public final class SearchParameters {
  public final boolean isBrandPage;

  public final SpecialGoodsType specialGoodsType;

  public final BaseSearchParam searchParam;
  public final boolean isBrandCategory;

  public SearchParameters(boolean isBrandPage, SpecialGoodsType specialGoodsType, BaseSearchParam searchParam, boolean isBrandCategory) {
    // specialGoodsType must not be null; searchParam may be null, and equals, hashCode and
    // toString handle that case.
    Intrinsics.checkNotNullParameter(specialGoodsType, "specialGoodsType");
    this.isBrandPage = isBrandPage;
    this.specialGoodsType = specialGoodsType;
    this.searchParam = searchParam;
    this.isBrandCategory = isBrandCategory;
  }

  public final boolean isBrandPage() {
    return this.isBrandPage;
  }

  public final SpecialGoodsType getSpecialGoodsType() {
    return this.specialGoodsType;
  }

  public final BaseSearchParam getSearchParam() {
    return this.searchParam;
  }

  public final boolean isBrandCategory() {
    return this.isBrandCategory;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SearchParameters)) {
      return false;
    }
    SearchParameters searchParameters = (SearchParameters) obj;
    if (this.isBrandPage != searchParameters.isBrandPage) {
      return false;
    }
    // The special goods type is compared by reference, not with equals.
    if (this.specialGoodsType != searchParameters.specialGoodsType) {
      return false;
    }
    if (!Intrinsics.areEqual(this.searchParam, searchParameters.searchParam)) {
      return false;
    }
    return this.isBrandCategory == searchParameters.isBrandCategory;
  }

  public int hashCode() {
    // Fields are folded with multiplier 31: with isBrandPage true, a type hash h, a null param and
    // isBrandCategory false, the result is ((1*31 + h)*31 + 0)*31 + 0, wrapping on int overflow.
    int iHashCode = (((this.isBrandPage ? 1 : 0) * 31) + this.specialGoodsType.hashCode()) * 31;
    BaseSearchParam baseSearchParam = this.searchParam;
    int iHashCode2 = (iHashCode + (baseSearchParam == null ? 0 : baseSearchParam.hashCode())) * 31;
    return iHashCode2 + (this.isBrandCategory ? 1 : 0);
  }

  public String toString() {
    return "SearchParameters(isBrandPage=" +
      this.isBrandPage +
      ", specialGoodsType=" +
      this.specialGoodsType +
      ", searchParam=" +
      this.searchParam +
      ", isBrandCategory=" +
      this.isBrandCategory +
      ')';
  }
}
