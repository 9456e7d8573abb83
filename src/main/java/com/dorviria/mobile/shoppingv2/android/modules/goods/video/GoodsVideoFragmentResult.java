/*
 * Models three outcomes that a goods-video screen can report, each a stateless Parcelable
 * singleton that can travel through a Bundle. Each subclass writes one int when parceled, and its
 * Creator reads that int back and returns the shared INSTANCE rather than a new object. No
 * subclass overrides equals, so equality is identity, and that round trip keeps a comparison
 * against INSTANCE true after unparceling.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GoodsVideoFragmentResult
  implements Parcelable
{
  /**
   * The marker is never read and every subclass passes null, so this behaves exactly like the
   * no-argument constructor.
   */
  public GoodsVideoFragmentResult(DefaultConstructorMarker marker)
  {
    this();
  }
  
  public GoodsVideoFragmentResult() {}
  
  public static final class GoodsVideoApiError
    extends GoodsVideoFragmentResult
  {
    /**
     * Canonical value for this outcome; an object built with the public constructor is a different
     * identity and is not == INSTANCE.
     */
    public static final GoodsVideoFragmentResult.GoodsVideoApiError INSTANCE = new GoodsVideoFragmentResult.GoodsVideoApiError();
    /**
     * Android finds this static field by the name CREATOR when reading the parcel, so it must keep
     * that name and stay public.
     */
    public static final Parcelable.Creator<GoodsVideoFragmentResult.GoodsVideoApiError> CREATOR = new GoodsVideoApiError.Creator();
    
    // Every instance is read back as the shared singleton.
    public static final class Creator
      implements Parcelable.Creator<GoodsVideoFragmentResult.GoodsVideoApiError>
    {
      public final GoodsVideoFragmentResult.GoodsVideoApiError createFromParcel(Parcel parcel)
      {
        // Consumes the int written by writeToParcel so the parcel position moves past this object;
        // the value itself is discarded.
        parcel.readInt();
        return GoodsVideoFragmentResult.GoodsVideoApiError.INSTANCE;
      }
      
      public final GoodsVideoFragmentResult.GoodsVideoApiError[] newArray(int size)
      {
        return new GoodsVideoFragmentResult.GoodsVideoApiError[size];
      }
    }
    
    public GoodsVideoApiError()
    {
      super(null);
    }
    
    public int describeContents()
    {
      return 0;
    }
    
    public void writeToParcel(Parcel out, int flags)
    {
      // Must stay paired with the single readInt in the Creator, or any fields that follow in the
      // same parcel would be read from the wrong offset.
      out.writeInt(1);
    }
  }
  
  public static final class GoodsVideoNetworkError
    extends GoodsVideoFragmentResult
  {
    /**
     * Returned by the Creator on every read, so identity checks against it hold across a parcel
     * round trip.
     */
    public static final GoodsVideoFragmentResult.GoodsVideoNetworkError INSTANCE = new GoodsVideoFragmentResult.GoodsVideoNetworkError();
    public static final Parcelable.Creator<GoodsVideoFragmentResult.GoodsVideoNetworkError> CREATOR = new GoodsVideoNetworkError.Creator();
    
    // Every instance is read back as the shared singleton.
    public static final class Creator
      implements Parcelable.Creator<GoodsVideoFragmentResult.GoodsVideoNetworkError>
    {
      public final GoodsVideoFragmentResult.GoodsVideoNetworkError createFromParcel(Parcel parcel)
      {
        // Discards the int written by writeToParcel, keeping read and write symmetric.
        parcel.readInt();
        return GoodsVideoFragmentResult.GoodsVideoNetworkError.INSTANCE;
      }
      
      public final GoodsVideoFragmentResult.GoodsVideoNetworkError[] newArray(int size)
      {
        return new GoodsVideoFragmentResult.GoodsVideoNetworkError[size];
      }
    }
    
    public GoodsVideoNetworkError()
    {
      super(null);
    }
    
    public int describeContents()
    {
      return 0;
    }
    
    public void writeToParcel(Parcel out, int flags)
    {
      out.writeInt(1);
    }
  }
  
  public static final class ReceiveGoodsVideoResult
    extends GoodsVideoFragmentResult
  {
    /**
     * Returned by the Creator on every read, so identity checks against it hold across a parcel
     * round trip.
     */
    public static final GoodsVideoFragmentResult.ReceiveGoodsVideoResult INSTANCE = new GoodsVideoFragmentResult.ReceiveGoodsVideoResult();
    public static final Parcelable.Creator<GoodsVideoFragmentResult.ReceiveGoodsVideoResult> CREATOR = new ReceiveGoodsVideoResult.Creator();
    
    // Every instance is read back as the shared singleton.
    public static final class Creator
      implements Parcelable.Creator<GoodsVideoFragmentResult.ReceiveGoodsVideoResult>
    {
      public final GoodsVideoFragmentResult.ReceiveGoodsVideoResult createFromParcel(Parcel parcel)
      {
        // Discards the int written by writeToParcel, keeping read and write symmetric.
        parcel.readInt();
        return GoodsVideoFragmentResult.ReceiveGoodsVideoResult.INSTANCE;
      }
      
      public final GoodsVideoFragmentResult.ReceiveGoodsVideoResult[] newArray(int size)
      {
        return new GoodsVideoFragmentResult.ReceiveGoodsVideoResult[size];
      }
    }
    
    public ReceiveGoodsVideoResult()
    {
      super(null);
    }
    
    public int describeContents()
    {
      return 0;
    }
    
    public void writeToParcel(Parcel out, int flags)
    {
      out.writeInt(1);
    }
  }
}
