/*
 * Enumerates three video display modes as stateless Parcelable singletons, used as the displayMode
 * field of GoodsVideoFullAndPipParameter. Each mode writes one int when parceled, and its Creator
 * reads and discards that int, then returns the shared INSTANCE. Because no mode overrides equals
 * or hashCode, comparisons are by identity, and returning INSTANCE keeps them valid after a parcel
 * round trip.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VideoDisplayMode
  implements Parcelable
{
  /**
   * The marker is ignored; subclasses pass null, and this simply runs the no-argument constructor.
   */
  public VideoDisplayMode(DefaultConstructorMarker marker)
  {
    this();
  }
  
  public VideoDisplayMode() {}
  
  public static final class FullScreen
    extends VideoDisplayMode
  {
    /**
     * The value callers should use; a separately constructed FullScreen would compare unequal to
     * it, because equality is identity.
     */
    public static final VideoDisplayMode.FullScreen INSTANCE = new VideoDisplayMode.FullScreen();
    /**
     * Looked up by the name CREATOR when the parent parcel calls readParcelable.
     */
    public static final Parcelable.Creator<VideoDisplayMode.FullScreen> CREATOR = new VideoDisplayMode.FullScreen.Creator();
    
    // Every instance is read back as the shared singleton.
    public static final class Creator
      implements Parcelable.Creator<VideoDisplayMode.FullScreen>
    {
      public final VideoDisplayMode.FullScreen createFromParcel(Parcel parcel)
      {
        // Consumes the int written by writeToParcel; the value is not checked.
        parcel.readInt();
        return VideoDisplayMode.FullScreen.INSTANCE;
      }
      
      public final VideoDisplayMode.FullScreen[] newArray(int size)
      {
        return new VideoDisplayMode.FullScreen[size];
      }
    }
    
    public FullScreen()
    {
      super(null);
    }
    
    public int describeContents()
    {
      return 0;
    }
    
    public void writeToParcel(Parcel out, int flags)
    {
      // Must stay paired with the single readInt in the Creator to keep the parcel offsets of
      // later fields correct.
      out.writeInt(1);
    }
  }
  
  public static final class None
    extends VideoDisplayMode
  {
    /**
     * Returned on every read, so identity checks against None.INSTANCE hold after unparceling.
     */
    public static final VideoDisplayMode.None INSTANCE = new VideoDisplayMode.None();
    public static final Parcelable.Creator<VideoDisplayMode.None> CREATOR = new VideoDisplayMode.None.Creator();
    
    // Every instance is read back as the shared singleton.
    public static final class Creator
      implements Parcelable.Creator<VideoDisplayMode.None>
    {
      public final VideoDisplayMode.None createFromParcel(Parcel parcel)
      {
        // Discards the int written by writeToParcel, keeping read and write symmetric.
        parcel.readInt();
        return VideoDisplayMode.None.INSTANCE;
      }
      
      public final VideoDisplayMode.None[] newArray(int size)
      {
        return new VideoDisplayMode.None[size];
      }
    }
    
    public None()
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
  
  public static final class PictureInPicture
    extends VideoDisplayMode
  {
    /**
     * Returned on every read, so identity checks against PictureInPicture.INSTANCE hold after
     * unparceling.
     */
    public static final VideoDisplayMode.PictureInPicture INSTANCE = new VideoDisplayMode.PictureInPicture();
    public static final Parcelable.Creator<VideoDisplayMode.PictureInPicture> CREATOR = new VideoDisplayMode.PictureInPicture.Creator();
    
    // Every instance is read back as the shared singleton.
    public static final class Creator
      implements Parcelable.Creator<VideoDisplayMode.PictureInPicture>
    {
      public final VideoDisplayMode.PictureInPicture createFromParcel(Parcel parcel)
      {
        // Discards the int written by writeToParcel, keeping read and write symmetric.
        parcel.readInt();
        return VideoDisplayMode.PictureInPicture.INSTANCE;
      }
      
      public final VideoDisplayMode.PictureInPicture[] newArray(int size)
      {
        return new VideoDisplayMode.PictureInPicture[size];
      }
    }
    
    public PictureInPicture()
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
