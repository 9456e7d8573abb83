/*
 * Immutable value that carries a video id, a YouTube id string, a playback position in seconds and
 * a VideoDisplayMode between screens as a Parcelable. writeToParcel writes the fields in the order
 * long, string, float, parcelable, and the Creator reads them back in the same order. equals,
 * hashCode and toString all cover the same four fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsVideoFullAndPipParameter
  implements Parcelable
{
  public static final Parcelable.Creator<GoodsVideoFullAndPipParameter> CREATOR = new GoodsVideoFullAndPipParameter.Creator();
  public final VideoDisplayMode displayMode;
  public final float seconds;
  public final long videoId;
  public final String youtubeId;
  
  public GoodsVideoFullAndPipParameter(long videoId, String youtubeId, float seconds, VideoDisplayMode displayMode)
  {
    this.videoId = videoId;
    this.youtubeId = youtubeId;
    this.seconds = seconds;
    this.displayMode = displayMode;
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
    if (!(other instanceof GoodsVideoFullAndPipParameter)) {
      return false;
    }
    GoodsVideoFullAndPipParameter parameter = (GoodsVideoFullAndPipParameter)other;
    if (videoId != parameter.videoId) {
      return false;
    }
    if (!Intrinsics.areEqual(youtubeId, parameter.youtubeId)) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
    // Float.hashCode, so equals and hashCode stay consistent.
    if (Float.compare(seconds, parameter.seconds) != 0) {
      return false;
    }
    // VideoDisplayMode subclasses do not override equals, so this is an identity check; it holds
    // after unparceling because their Creators return the shared INSTANCE.
    if (!Intrinsics.areEqual(displayMode, parameter.displayMode)) {
      return false;
    }
    return true;
  }
  
  public final VideoDisplayMode getDisplayMode()
  {
    return displayMode;
  }
  
  public final float getSeconds()
  {
    return seconds;
  }
  
  public final long getVideoId()
  {
    return videoId;
  }
  
  public final String getYoutubeId()
  {
    return youtubeId;
  }
  
  public int hashCode()
  {
    // Assumes youtubeId and displayMode are non-null, since both are dereferenced here;
    // displayMode contributes its identity hash, which is stable because each mode is a singleton.
    return ((Long.hashCode(videoId) * 31 + youtubeId.hashCode()) * 31 + Float.hashCode(seconds)) * 31 + displayMode.hashCode();
  }
  
  public String toString()
  {
    return "GoodsVideoFullAndPipParameter(videoId=" + videoId + ", youtubeId=" + youtubeId + ", seconds=" + seconds + ", displayMode=" + displayMode + ")";
  }
  
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeLong(videoId);
    out.writeString(youtubeId);
    out.writeFloat(seconds);
    // writeParcelable records the concrete class, so the reader can choose the matching subclass's
    // CREATOR.
    out.writeParcelable(displayMode, flags);
  }
  
  public static final class Creator
    implements Parcelable.Creator<GoodsVideoFullAndPipParameter>
  {
    public GoodsVideoFullAndPipParameter createFromParcel(Parcel parcel)
    {
      // Argument order must mirror writeToParcel; the class loader of this class is used to
      // resolve the VideoDisplayMode subclass.
      return new GoodsVideoFullAndPipParameter(parcel.readLong(), parcel.readString(), parcel.readFloat(), (VideoDisplayMode)parcel.readParcelable(GoodsVideoFullAndPipParameter.class.getClassLoader()));
    }
    
    public GoodsVideoFullAndPipParameter[] newArray(int size)
    {
      return new GoodsVideoFullAndPipParameter[size];
    }
  }
}
