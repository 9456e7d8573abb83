package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import com.google.common.base.Preconditions;

/**
 * This is the configuration class for short listing the matching products.
 * <br>
 * <dl>
 * <dt>bestMatch: </dt>
 * <dd>Use this field to set the maximum deltaE distance between
 * best matched product and the target.</dd>
 * <dt>neighbor</dt>
 * <dd>Use this field to set the maximum deltaE distance between neighbor
 * product and the target.</dd>
 * </dl>
 */
@Keep
@KeepPublicClassMembers
public final class ShadeFinderDeltaE {
  /**
   * Both thresholds default to 3.0, so an untouched builder treats best match and neighbors alike.
   */
  public static final float DEFAULT_BEST_MATCH_DELTA_E = 3.0f;
  public static final float DEFAULT_NEIGHBOR_DELTA_E = 3.0f;
  public final float bestMatchDeltaE;
  public final float neighborDeltaE;

  /**
   * Copies the builder's values, so later changes to the builder do not reach this instance.
   */
  public ShadeFinderDeltaE(Builder builder) {
    this.bestMatchDeltaE = builder.bestMatchDeltaE;
    this.neighborDeltaE = builder.neighborDeltaE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Keep
  @KeepPublicClassMembers
  public static final class Builder {
    public float bestMatchDeltaE = DEFAULT_BEST_MATCH_DELTA_E;
    public float neighborDeltaE = DEFAULT_NEIGHBOR_DELTA_E;

    private Builder() {
    }

    /**
     * This value is used to nominate best matched product.  It
     * is by default 3.0.
     *
     * @param deltaE maximum deltaE distance between best matched
     *               product and target.
     */
    public Builder bestMatch(float deltaE) {
      // Zero is allowed. Because the check is written as !(deltaE < 0), NaN also passes.
      Preconditions.checkArgument(!(deltaE < 0), "bestMatch < 0");
      this.bestMatchDeltaE = deltaE;
      return this;
    }

    /**
     * This value is used to nominate neighbor products.  It
     * is by default 3.0.
     *
     * @param deltaE maximum deltaE distance between neighbor
     *               product and target.
     */
    public Builder neighbor(float deltaE) {
      // Same rule as bestMatch: negatives are rejected, zero and NaN pass.
      Preconditions.checkArgument(!(deltaE < 0), "neighbor < 0");
      this.neighborDeltaE = deltaE;
      return this;
    }

    public ShadeFinderDeltaE build() {
      return new ShadeFinderDeltaE(this);
    }
  }
}
