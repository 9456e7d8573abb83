/*
 * Each reshape effect is tied to the ProductCategory it edits, and an intensity is checked
 * according to that category. Two constants have names that differ from their categories:
 * NOSE_LIFT maps to NOSE_LENGTH and EYE_ANGLE maps to EYE_SLANT. The checked intensity comes from
 * compute, which uses Ranges, or from computeIntensity, which turns any failure into 0.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import app.cache.Ranges;
import app.makeup.effect.ProductCategory;

@Keep
@KeepPublicClassMembers
public enum ReshapeEffect {

  // Face
  FACE_SHAPE_OVERALL(ProductCategory.FACE_RESHAPE),
  FACE_SHAPE_LEFT(ProductCategory.FACE_RESHAPE_LEFT),
  FACE_SHAPE_RIGHT(ProductCategory.FACE_RESHAPE_RIGHT),
  FACE_WIDTH(ProductCategory.FACE_WIDTH),
  JAW(ProductCategory.FACE_JAW),
  CHEEKBONE(ProductCategory.FACE_CHEEKBONE),
  CHIN_LENGTH(ProductCategory.CHIN_LENGTH),

  // Chin
  CHIN_SHAPE_OVERALL(ProductCategory.CHIN_RESHAPE),
  CHIN_SHAPE_LEFT(ProductCategory.CHIN_RESHAPE_LEFT),
  CHIN_SHAPE_RIGHT(ProductCategory.CHIN_RESHAPE_RIGHT),

  // Nose
  NOSE_SIZE(ProductCategory.NOSE_SIZE),
  NOSE_LIFT(ProductCategory.NOSE_LENGTH),
  NOSE_BRIDGE(ProductCategory.NOSE_BRIDGE),
  NOSE_TIP(ProductCategory.NOSE_TIP),
  NOSE_WING(ProductCategory.NOSE_WING),
  NOSE_WIDTH(ProductCategory.NOSE_WIDTH),

  // Lip
  LIP_SIZE(ProductCategory.LIP_SIZE),
  LIP_WIDTH(ProductCategory.LIP_WIDTH),
  LIP_HEIGHT_OVERALL(ProductCategory.LIP_HEIGHT),
  LIP_HEIGHT_UPPER(ProductCategory.LIP_HEIGHT_UPPER),
  LIP_HEIGHT_LOWER(ProductCategory.LIP_HEIGHT_LOWER),
  LIP_PEAK(ProductCategory.LIP_PEAK),

  // Eye
  EYE_SIZE_OVERALL(ProductCategory.EYE_SIZE),
  EYE_SIZE_LEFT(ProductCategory.EYE_SIZE_LEFT),
  EYE_SIZE_RIGHT(ProductCategory.EYE_SIZE_RIGHT),
  EYE_WIDTH(ProductCategory.EYE_WIDTH),
  EYE_HEIGHT(ProductCategory.EYE_HEIGHT),
  EYE_DISTANCE(ProductCategory.EYE_DISTANCE),
  EYE_ANGLE(ProductCategory.EYE_SLANT);

  public final ProductCategory type;

  ReshapeEffect(ProductCategory type) {
    this.type = type;
  }

  /**
   * The switch is on the stored ProductCategory, not on the enum constant. JAW and CHEEKBONE,
   * whose categories are FACE_JAW and FACE_CHEEKBONE, go through checkPercent, and every other
   * effect goes through checkSignedPercent. name is passed to the Ranges check along with the
   * value.
   */
  public int compute(int intensity, String name) {
    switch (type) {
      case FACE_CHEEKBONE:
      case FACE_JAW:
        return Ranges.checkPercent(intensity, name);
      default:
        return Ranges.checkSignedPercent(intensity, name);
    }
  }

  /**
   * Catching Throwable means any failure in compute gives 0, not a clamped value. A value that
   * checkSignedPercent rejects comes back as 0, not the nearest limit.
   */
  public int computeIntensity(int intensity) {
    try {
      return compute(intensity, "intensity");
    } catch (Throwable error) {
      return 0;
    }
  }

}
