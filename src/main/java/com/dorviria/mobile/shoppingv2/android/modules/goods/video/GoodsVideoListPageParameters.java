/*
 * Immutable Parcelable value holding a tab code and a sort-ahead type and value, used as the
 * parameters of a video list page. The masked constructor fills omitted arguments with empty
 * strings before delegating to the main constructor. writeToParcel and the Creator both handle the
 * three strings in the order tabCode, sortedAheadType, sortedAheadValue, and equals and hashCode
 * compare the same three fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsVideoListPageParameters
  implements Parcelable
{
  public static final Parcelable.Creator<GoodsVideoListPageParameters> CREATOR = new GoodsVideoListPageParameters.Creator();
  public final String sortedAheadType;
  public final String sortedAheadValue;
  public final String tabCode;
  
  public GoodsVideoListPageParameters(String tabCode, String sortedAheadType, String sortedAheadValue)
  {
    this.tabCode = tabCode;
    this.sortedAheadType = sortedAheadType;
    this.sortedAheadValue = sortedAheadValue;
  }
  
  // Each set bit of mask replaces the matching argument with an empty string.
  public GoodsVideoListPageParameters(String tabCode, String sortedAheadType, String sortedAheadValue, int mask, DefaultConstructorMarker marker)
  {
    // Bit 1 covers tabCode, bit 2 sortedAheadType and bit 4 sortedAheadValue; for example, mask 5
    // (binary 101) yields ("", sortedAheadType, "") and mask 0 keeps all three arguments.
    this((mask & 1) != 0 ? "" : tabCode, (mask & 2) != 0 ? "" : sortedAheadType, (mask & 4) != 0 ? "" : sortedAheadValue);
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
    if (!(other instanceof GoodsVideoListPageParameters)) {
      return false;
    }
    GoodsVideoListPageParameters parameters = (GoodsVideoListPageParameters)other;
    // Intrinsics.areEqual is null-safe, so two null fields compare equal here even though hashCode
    // would throw on them.
    if (!Intrinsics.areEqual(tabCode, parameters.tabCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(sortedAheadType, parameters.sortedAheadType)) {
      return false;
    }
    if (!Intrinsics.areEqual(sortedAheadValue, parameters.sortedAheadValue)) {
      return false;
    }
    return true;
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
    // Standard 31-multiplier combination in field order; with all three fields empty each hash is
    // 0, so the result is 0.
    return (i * 31 + j) * 31 + k;
  }
  
  public String toString()
  {
    return "GoodsVideoListPageParameters(tabCode=" + tabCode + ", sortedAheadType=" + sortedAheadType + ", sortedAheadValue=" + sortedAheadValue + ")";
  }
  
  public void writeToParcel(Parcel out, int flags)
  {
    // Order must match the three readString calls in the Creator.
    out.writeString(tabCode);
    out.writeString(sortedAheadType);
    out.writeString(sortedAheadValue);
  }
  
  public static final class Creator
    implements Parcelable.Creator<GoodsVideoListPageParameters>
  {
    public GoodsVideoListPageParameters createFromParcel(Parcel parcel)
    {
      // Reads in write order; a string written as null comes back as null.
      return new GoodsVideoListPageParameters(parcel.readString(), parcel.readString(), parcel.readString());
    }
    
    public GoodsVideoListPageParameters[] newArray(int size)
    {
      return new GoodsVideoListPageParameters[size];
    }
  }
}
