/*
 * Immutable Parcelable value holding the parameters of a goods-video page: a tab code, a
 * sort-ahead type and value, and the strings mdiv and index. The masked constructor substitutes
 * empty strings for omitted arguments, except tabCode, which is always passed through.
 * writeToParcel and the Creator handle the five strings in one fixed order, and equals, hashCode
 * and toString all cover the same five fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsVideoPageParameters
  implements Parcelable
{
  public static final Parcelable.Creator<GoodsVideoPageParameters> CREATOR = new GoodsVideoPageParameters.Creator();
  public final String index;
  public final String mdiv;
  public final String sortedAheadType;
  public final String sortedAheadValue;
  public final String tabCode;
  
  public GoodsVideoPageParameters(String tabCode, String sortedAheadType, String sortedAheadValue, String mdiv, String index)
  {
    this.tabCode = tabCode;
    this.sortedAheadType = sortedAheadType;
    this.sortedAheadValue = sortedAheadValue;
    this.mdiv = mdiv;
    this.index = index;
  }
  
  // Each set bit of mask replaces the matching argument with an empty string; tabCode has no default.
  public GoodsVideoPageParameters(String tabCode, String sortedAheadType, String sortedAheadValue, String mdiv, String index, int mask, DefaultConstructorMarker marker)
  {
    // Bit 1 is never tested, so tabCode is passed through whatever the mask; for example, mask
    // 0x1E (binary 11110) yields (tabCode, "", "", "", "") and mask 1 changes nothing.
    this(tabCode, (mask & 2) != 0 ? "" : sortedAheadType, (mask & 4) != 0 ? "" : sortedAheadValue, (mask & 8) != 0 ? "" : mdiv, (mask & 0x10) != 0 ? "" : index);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GoodsVideoPageParameters)) {
      return false;
    }
    GoodsVideoPageParameters parameters = (GoodsVideoPageParameters)other;
    // Fields are compared with the null-safe Intrinsics.areEqual, so null equals null here, while
    // hashCode needs every field to be non-null.
    if (!Intrinsics.areEqual(tabCode, parameters.tabCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(sortedAheadType, parameters.sortedAheadType)) {
      return false;
    }
    if (!Intrinsics.areEqual(sortedAheadValue, parameters.sortedAheadValue)) {
      return false;
    }
    if (!Intrinsics.areEqual(mdiv, parameters.mdiv)) {
      return false;
    }
    if (!Intrinsics.areEqual(index, parameters.index)) {
      return false;
    }
    return true;
  }
  
  public final String getMdiv()
  {
    return mdiv;
  }
  
  public final String getSortedAheadType()
  {
    return sortedAheadType;
  }
  
  public final String getSortedAheadValue()
  {
    return sortedAheadValue;
  }
  
  public final String getTabCode()
  {
    return tabCode;
  }
  
  public int hashCode()
  {
    String str = tabCode;
    int i = str.hashCode();
    str = sortedAheadType;
    int j = str.hashCode();
    str = sortedAheadValue;
    int k = str.hashCode();
    str = mdiv;
    int m = str.hashCode();
    str = index;
    int n = str.hashCode();
    // Folds the five field hashes in declaration order with multiplier 31; for example, hashes 1,
    // 0, 0, 0, 0 give 31^4 = 923521.
    return (((i * 31 + j) * 31 + k) * 31 + m) * 31 + n;
  }
  
  public String toString()
  {
    return "GoodsVideoPageParameters(tabCode=" + tabCode + ", sortedAheadType=" + sortedAheadType + ", sortedAheadValue=" + sortedAheadValue + ", mdiv=" + mdiv + ", index=" + index + ")";
  }
  
  public void writeToParcel(Parcel out, int flags)
  {
    // Order must match the five readString calls in the Creator, or fields would be swapped on
    // read.
    out.writeString(tabCode);
    out.writeString(sortedAheadType);
    out.writeString(sortedAheadValue);
    out.writeString(mdiv);
    out.writeString(index);
  }
  
  public static final class Creator
    implements Parcelable.Creator<GoodsVideoPageParameters>
  {
    public GoodsVideoPageParameters createFromParcel(Parcel parcel)
    {
      // Reads the five strings in the same order writeToParcel wrote them.
      return new GoodsVideoPageParameters(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }
    
    public GoodsVideoPageParameters[] newArray(int size)
    {
      return new GoodsVideoPageParameters[size];
    }
  }
}
