package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import com.google.common.base.Preconditions;

/**
 * Represents a set of products nominated by ShadeFinder.
 */
@Keep
@KeepPublicClassMembers
public final class ShadeFinderProductSet {
  public final ShadeFinderProduct bestMatch;
  public final ShadeFinderProduct warmer;
  public final ShadeFinderProduct cooler;
  public final ShadeFinderProduct lighter;
  public final ShadeFinderProduct darker;

  /**
   * Copies the builder fields, so a built set does not change when the builder is changed later.
   */
  public ShadeFinderProductSet(Builder builder) {
    this.bestMatch = builder.bestMatch;
    this.warmer = builder.warmer;
    this.cooler = builder.cooler;
    this.lighter = builder.lighter;
    this.darker = builder.darker;
  }

  /**
   * This product is the best match to the target.
   *
   * @return best matched product, always available.
   */
  public ShadeFinderProduct getBestMatch() {
    return bestMatch;
  }

  /**
   * This product is slightly warmer than target product in
   * undertone.
   *
   * @return warmer product; null if not found.
   */
  public ShadeFinderProduct getWarmer() {
    return warmer;
  }

  /**
   * This product is slightly cooler than target product in
   * undertone.
   *
   * @return cooler product; null if not found.
   */
  public ShadeFinderProduct getCooler() {
    return cooler;
  }

  /**
   * This product is slightly lighter than target product in
   * brightness.
   *
   * @return lighter product; null if not found.
   */
  public ShadeFinderProduct getLighter() {
    return lighter;
  }

  /**
   * This product is slightly darker than target product in
   * brightness.
   *
   * @return darker product; null if not found.
   */
  public ShadeFinderProduct getDarker() {
    return darker;
  }

  /**
   * bestMatch is final and checked in the constructor. That is what backs the promise that
   * getBestMatch is always available; the other four may stay null.
   */
  public static final class Builder {
    public final ShadeFinderProduct bestMatch;
    public ShadeFinderProduct warmer;
    public ShadeFinderProduct cooler;
    public ShadeFinderProduct lighter;
    public ShadeFinderProduct darker;

    public Builder(ShadeFinderProduct bestMatch) {
      this.bestMatch = Preconditions.checkNotNull(bestMatch);
    }

    /**
     * Accepts null and overwrites any earlier value, so the last call wins. The same holds for
     * cooler, lighter and darker.
     */
    public Builder warmer(ShadeFinderProduct warmer) {
      this.warmer = warmer;
      return this;
    }

    public Builder cooler(ShadeFinderProduct cooler) {
      this.cooler = cooler;
      return this;
    }

    public Builder lighter(ShadeFinderProduct lighter) {
      this.lighter = lighter;
      return this;
    }

    public Builder darker(ShadeFinderProduct darker) {
      this.darker = darker;
      return this;
    }

    /**
     * Can be called more than once; each set takes the builder's values at that moment.
     */
    public ShadeFinderProductSet build() {
      return new ShadeFinderProductSet(this);
    }
  }
}
