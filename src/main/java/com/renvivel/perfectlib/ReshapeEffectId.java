/*
 * Pairs a ReshapeEffect with an intensity, storing both as given with no range check. getType
 * returns the effect, not its ProductCategory. toString calls effect.name(), so it needs a
 * non-null effect.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class ReshapeEffectId {

  public final ReshapeEffect effect;
  public final int intensity;

  public ReshapeEffectId(ReshapeEffect effect, int intensity) {
    this.effect = effect;
    this.intensity = intensity;
  }

  public int getIntensity() {
    return intensity;
  }

  public ReshapeEffect getType() {
    return effect;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(ReshapeEffectId.class)
        .add("type", effect.name())
        .add("intensity", intensity)
        .toString();
  }
}
