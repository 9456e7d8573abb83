/*
 * Holds an immutable pair of a show flag and a list of targets, with value equality over both
 * fields. DEFAULT is built through the mask constructor with both defaults taken. The Companion
 * holds no members.
 */
package coupon.transfer.ui;

import cb0.DefaultConstructorMarker;
import cb0.Intrinsics;

import java.util.List;

import pa0.CollectionsKt;

public final class PopupMultiTarget
{
  public static final Companion Companion = new Companion(null);
  public static final int $stable = 8;
  /**
   * Mask 3 sets bits 1 and 2, so isShow becomes false and targets becomes the result of
   * CollectionsKt.l().
   */
  public static final PopupMultiTarget DEFAULT = new PopupMultiTarget(false, null, 3, null);
  public final boolean isShow;
  public final List targets;
  
  public PopupMultiTarget(boolean paramBoolean, List paramList)
  {
    Intrinsics.h(paramList, "targets");
    isShow = paramBoolean;
    targets = paramList;
  }
  
  public final boolean isShow()
  {
    return isShow;
  }
  
  public final List getTargets()
  {
    return targets;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof PopupMultiTarget)) {
      return false;
    }
    PopupMultiTarget other = (PopupMultiTarget)paramObject;
    // Two instances are equal only when the flags match and Intrinsics.c accepts the two lists;
    // keep hashCode in step with this.
    return (isShow == other.isShow) && (Intrinsics.c(targets, other.targets));
  }
  
  @Override
  public int hashCode()
  {
    // The flag adds 0 or 31 to the list hash; for example, isShow true with a list hashing to 1
    // gives 32.
    return (isShow ? 1 : 0) * 31 + targets.hashCode();
  }
  
  @Override
  public String toString()
  {
    boolean bool = isShow;
    List localList = targets;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("PopupMultiTarget(isShow=");
    localStringBuilder.append(bool);
    localStringBuilder.append(", targets=");
    localStringBuilder.append(localList);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
  
  // Default-argument constructor: bits set in mask select the default for that parameter
  public PopupMultiTarget(boolean paramBoolean, List paramList, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? false : paramBoolean, (mask & 2) != 0 ? CollectionsKt.l() : paramList);
  }
  
  public static final class Companion
  {
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public Companion() {}
  }
}
