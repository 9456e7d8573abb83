/*
 * Java handle to a makeup engine object that lives in native memory. Each instance keeps the
 * native address in swigCPtr and whether it owns that object in swigCMemOwn. Every instance method
 * forwards its arguments, together with the address and this, to a matching static method on
 * UIMakeupJNI, and most return the native boolean unchanged. The String constructor creates and
 * owns a new native object. release() frees an owned object once and zeroes the address, and
 * finalize() calls release() as a fallback. The two static methods need no instance.
 */
package com.renvivel.perfectlib.jniproxy;

import makeup.BottomBarMode;
import app.engine.EyebrowMode;

public abstract class CUIMakeupLive {
  /**
   * Native address of the engine object; 0 means none, which is the state after release().
   * transient keeps it out of Java serialization, since an address means nothing in another
   * process.
   */
  public transient long swigCPtr;
  /**
   * True only when this handle must delete the native object itself; the String constructor sets
   * it, and the long constructor takes it from the caller.
   */
  public transient boolean swigCMemOwn;

  /**
   * Wraps an address made elsewhere; with cMemoryOwn false, release() just clears the address and
   * leaves freeing to the owner.
   */
  public CUIMakeupLive(final long cPtr, final boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static conversion done in native code: the EyebrowMode's int value goes to the engine, and the
   * returned int is mapped back through BottomBarMode.fromValue. A null eyebrowMode throws
   * NullPointerException before any native call.
   */
  public static BottomBarMode convertEyebrowMode(final EyebrowMode eyebrowMode) {
    return BottomBarMode.fromValue(UIMakeupJNI.CUIMakeupLive_convertEyebrowModeToEngine(eyebrowMode.getValue()));
  }

  /**
   * Static call with no address, so it needs no instance and does not depend on release() state.
   */
  public static int getMaxDetectedFaceCount() {
    return UIMakeupJNI.CUIMakeupLive_GetMaxDetectedFaceCount();
  }

  public boolean loadEarringModel(final String arg0, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final Object arg5, final Object arg6, final Object arg7) {
    // Passing this next to the address keeps the Java object reachable for the whole native call,
    // so finalize() cannot free the native object while it is still in use.
    return UIMakeupJNI.CUIMakeupLive_LoadEarringModel(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public boolean loadObject3DHDR(final String arg0, final Object arg1) {
    return UIMakeupJNI.CUIMakeupLive_LoadObject3DHDR(swigCPtr, this, arg0, arg1);
  }

  public boolean loadObject3DModel(final String arg0, final Object arg1, final boolean arg2, final Object arg3) {
    return UIMakeupJNI.CUIMakeupLive_LoadObject3DModel(swigCPtr, this, arg0, arg1, arg2, arg3);
  }

  public boolean preprocessEyeContactModel(final int[] arg0, final byte[] arg1, final Object[] arg2, final int[] arg3, final int arg4, final int arg5, final int arg6, final int arg7, final int arg8, final int arg9) {
    // Arrays are passed by reference into native code, which can read them and write into them; no
    // copy is made on the Java side.
    return UIMakeupJNI.CUIMakeupLive_PreprocessEyeContactModel(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }

  public boolean preprocessEyelashModel(final byte[] arg0, final Object[] arg1, final int arg2, final int arg3, final int arg4, final int arg5) {
    return UIMakeupJNI.CUIMakeupLive_PreprocessEyelashModel(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5);
  }

  public boolean preprocessEyelinerModel(final byte[] arg0, final Object[] arg1, final int arg2, final int arg3, final int arg4, final int arg5) {
    return UIMakeupJNI.CUIMakeupLive_PreprocessEyelinerModel(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5);
  }

  public boolean preprocessEyeshadowModel(final int[] arg0, final Object[] arg1, final int[] arg2, final int[] arg3, final int arg4, final int arg5, final int arg6, final int arg7, final int arg8, final int[] arg9, final int arg10, final byte[] arg11, final byte[] arg12) {
    // Arguments are handed over by position only, so their order and types here must stay in step
    // with the UIMakeupJNI declaration; a swapped pair of same-typed ints would still compile.
    return UIMakeupJNI.CUIMakeupLive_PreprocessEyeshadowModel(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);
  }

  public boolean resetApngDecoder(final int arg0) {
    return UIMakeupJNI.CUIMakeupLive_ResetApngDecoder(swigCPtr, this, arg0);
  }

  public boolean restartEstimatingPupilDistance(final int arg0) {
    return UIMakeupJNI.CUIMakeupLive_RestartEstimatingPupilDistance(swigCPtr, this, arg0);
  }

  public boolean set3DEyebrowModelPath(final String arg0) {
    // Path strings are forwarded as given; whether the file exists is not checked on the Java
    // side.
    return UIMakeupJNI.CUIMakeupLive_Set3DEyebrowModelPath(swigCPtr, this, arg0);
  }

  public boolean set3DFaceartModelPath(final String arg0) {
    return UIMakeupJNI.CUIMakeupLive_Set3DFaceartModelPath(swigCPtr, this, arg0);
  }

  public boolean setBackgroundModelPath(final String arg0) {
    return UIMakeupJNI.CUIMakeupLive_SetBackgroundModelPath(swigCPtr, this, arg0);
  }

  public boolean setClassicLipstick(final Object arg0, final int arg1, final int arg2, final Object[] arg3, final boolean arg4, final int arg5, final int arg6, final UIShimmer arg7, final int arg8, final int arg9, final int arg10) {
    // arg7 is sent twice: as the address read by UIShimmer.getNativeHandle and as the object
    // itself, which keeps the shimmer reachable while native code uses its address.
    return UIMakeupJNI.CUIMakeupLive_SetClassicLipstick(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6, UIShimmer.getNativeHandle(arg7), arg7, arg8, arg9, arg10);
  }

  public boolean setEnableEyebrowGoldenRatio(final boolean arg0) {
    return UIMakeupJNI.CUIMakeupLive_SetEnableEyebrowGoldenRatio(swigCPtr, this, arg0);
  }

  public boolean setEventInfo(final int arg0, final int arg1) {
    return UIMakeupJNI.CUIMakeupLive_SetEventInfo(swigCPtr, this, arg0, arg1);
  }

  public boolean setEyebrowMatchOriginalThickness(final boolean arg0) {
    return UIMakeupJNI.CUIMakeupLive_SetEyebrowMatchOriginalThickness(swigCPtr, this, arg0);
  }

  public boolean setFace3DPoseModelPath(final String arg0) {
    return UIMakeupJNI.CUIMakeupLive_SetFace3DPoseModelPath(swigCPtr, this, arg0);
  }

  public boolean setFaceDistortionModel(final Object arg0, final byte[] arg1, final int arg2) {
    return UIMakeupJNI.CUIMakeupLive_SetFaceDistortionModel(swigCPtr, this, arg0, arg1, arg2);
  }

  public boolean setHairColorModelPath(final String arg0) {
    return UIMakeupJNI.CUIMakeupLive_SetHairColorModelPath(swigCPtr, this, arg0);
  }

  public boolean setHairDyeParameter(final int[] arg0, final int[] arg1, final int[] arg2, final int[] arg3, final int[] arg4, final int arg5, final int arg6, final float arg7, final float arg8) {
    return UIMakeupJNI.CUIMakeupLive_SetHairDyeParameter(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  public boolean setInternalModelPaths(final String arg0, final String arg1, final boolean arg2, final String arg3) {
    // The three Strings and the flag go to native code as given; no null or path check happens
    // here.
    return UIMakeupJNI.CUIMakeupLive_SetInternalModelPaths(swigCPtr, this, arg0, arg1, arg2, arg3);
  }

  public boolean setLipliner(final int arg0, final int arg1, final int arg2, final int arg3, final int arg4, final int arg5, final int arg6, final int arg7, final int arg8) {
    return UIMakeupJNI.CUIMakeupLive_SetLipliner(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  public boolean setMakeupParameters(final boolean arg0, final int arg1, final BottomBarMode arg2, final int arg3, final int arg4, final int arg5, final int arg6, final int arg7, final int arg8, final int arg9, final int arg10, final boolean arg11, final int arg12, final boolean arg13, final boolean[] arg14, final int[] arg15, final int arg16, final boolean[] arg17, final Object[] arg18, final boolean arg19, final boolean arg20, final boolean arg21, final boolean arg22, final boolean arg23, final boolean arg24, final boolean arg25, final boolean arg26, final Object[] arg27, final Object[] arg28, final int[] arg29, final int[] arg30, final float[] arg31, final Object[] arg32, final int arg33, final boolean arg34, final int arg35, final float arg36, final boolean arg37, final boolean arg38) {
    // Only arg2 is converted, to its int value, so a null arg2 throws NullPointerException in Java
    // and no native call is made. The remaining 38 arguments pass through as they are.
    return UIMakeupJNI.CUIMakeupLive_SetMakeupParameters(swigCPtr, this, arg0, arg1, arg2.getValue(), arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29, arg30, arg31, arg32, arg33, arg34, arg35, arg36, arg37, arg38);
  }

  public boolean setMaxDetectedFaceNumber(final int arg0) {
    // Per-instance setting forwarded to native code; getMaxDetectedFaceCount is a separate static
    // call, and nothing here ties the value to it.
    return UIMakeupJNI.CUIMakeupLive_SetMaxDetectedFaceNumber(swigCPtr, this, arg0);
  }

  public boolean setSkinSmoothFilterStatus(final boolean arg0, final float arg1) {
    return UIMakeupJNI.CUIMakeupLive_SetSkinSmoothFilterStatus(swigCPtr, this, arg0, arg1);
  }

  public boolean setStickerInfo(final Object[] arg0, final Object[] arg1, final Object[] arg2, final Object[] arg3, final Object[] arg4, final Object[] arg5, final Object[] arg6, final Object[] arg7, final int[] arg8, final int[] arg9, final int[] arg10, final int[] arg11, final int[] arg12, final int[] arg13, final int[] arg14, final int arg15) {
    return UIMakeupJNI.CUIMakeupLive_SetStickerInfo(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15);
  }

  public boolean analyzeFrameYUV420Biplanar(final byte[] arg0, final int arg1, final int arg2, final int arg3, final boolean arg4) {
    // The frame buffer and its int parameters go straight to native code without any size check on
    // the Java side.
    return UIMakeupJNI.CUIMakeupLive_AnalyzeFrameYUV420Biplanar(swigCPtr, this, arg0, arg1, arg2, arg3, arg4);
  }

  public boolean setTrackingMode(final boolean arg0) {
    return UIMakeupJNI.CUIMakeupLive_SetTrackingMode(swigCPtr, this, arg0);
  }

  public boolean asyncDecodeApng(final int arg0, final String arg1, final boolean arg2, final Object arg3, final Object arg4) {
    return UIMakeupJNI.CUIMakeupLive_AsyncDecodeApng(swigCPtr, this, arg0, arg1, arg2, arg3, arg4);
  }

  public boolean stopDecodeApng(final int arg0) {
    return UIMakeupJNI.CUIMakeupLive_StopDecodeApng(swigCPtr, this, arg0);
  }

  public boolean enableTrafficLightForEstimatingPD(final boolean arg0) {
    return UIMakeupJNI.CUIMakeupLive_EnableTrafficLightForEstimatingPD(swigCPtr, this, arg0);
  }

  public boolean trackYUV420Biplanar(final byte[] arg0, final int arg1, final int arg2, final int arg3, final boolean arg4, final boolean arg5, final boolean arg6) {
    // Like analyzeFrameYUV420Biplanar, this passes the buffer and flags through unchanged; the
    // Java side keeps no per-frame state, since this class has only the address and ownership
    // fields.
    return UIMakeupJNI.CUIMakeupLive_TrackYUV420Biplanar(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public boolean get3DEyebrowModelVersion(final Object[] arg0) {
    return UIMakeupJNI.CUIMakeupLive_Get3DEyebrowModelVersion(swigCPtr, this, arg0);
  }

  public boolean get3DFaceartModelVersion(final Object[] arg0) {
    return UIMakeupJNI.CUIMakeupLive_Get3DFaceartModelVersion(swigCPtr, this, arg0);
  }

  /**
   * synchronized so that release() from a caller and from finalize() cannot both delete. Ownership
   * is cleared before delete, and the address is zeroed whether or not it was owned, so a second
   * call does nothing. Afterwards every instance method sends address 0 to native code.
   */
  public synchronized void release() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        UIMakeupJNI.delete_CUIMakeupLive(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean getBackgroundMetadata(final Object arg0) {
    return UIMakeupJNI.CUIMakeupLive_GetBackgroundMetadata(swigCPtr, this, arg0);
  }

  @Override
  public void finalize() {
    // When this runs depends on the garbage collector, so native memory stays held until then
    // unless release() is called.
    release();
  }

  public boolean getBackgroundModelVersion(final Object[] arg0) {
    return UIMakeupJNI.CUIMakeupLive_GetBackgroundModelVersion(swigCPtr, this, arg0);
  }

  public boolean getEstimatedPupilDistance(final int arg0, final Object arg1) {
    return UIMakeupJNI.CUIMakeupLive_GetEstimatedPupilDistance(swigCPtr, this, arg0, arg1);
  }

  public boolean getEyeContactModelParameters(final int arg0, final int arg1, final Object arg2, final Object arg3, final Object arg4) {
    return UIMakeupJNI.CUIMakeupLive_GetEyeContactModelParameters(swigCPtr, this, arg0, arg1, arg2, arg3, arg4);
  }

  public boolean getFace3DPoseModelVersion(final Object[] arg0) {
    return UIMakeupJNI.CUIMakeupLive_GetFace3DPoseModelVersion(swigCPtr, this, arg0);
  }

  public boolean getFaceDistortionIntermediateSize(final Object arg0) {
    return UIMakeupJNI.CUIMakeupLive_GetFaceDistortionIntermediateSize(swigCPtr, this, arg0);
  }

  public boolean getFaceRectangle(final Object[] arg0, final boolean[] arg1) {
    return UIMakeupJNI.CUIMakeupLive_GetFaceRectangle(swigCPtr, this, arg0, arg1);
  }

  public boolean getHairColorModelVersion(final Object[] arg0) {
    return UIMakeupJNI.CUIMakeupLive_GetHairColorModelVersion(swigCPtr, this, arg0);
  }

  public boolean getInternalModelVersion(final Object[] arg0) {
    return UIMakeupJNI.CUIMakeupLive_GetInternalModelVersion(swigCPtr, this, arg0);
  }

  public boolean getMakeupMetadata(final Object[] arg0, final Object[] arg1, final Object[] arg2, final Object[] arg3, final Object[] arg4, final Object[] arg5, final Object[] arg6, final Object[] arg7, final Object[] arg8, final Object[] arg9, final Object[] arg10, final Object[] arg11, final Object[] arg12, final Object[] arg13, final Object[] arg14, final Object[] arg15, final Object[] arg16, final Object[] arg17, final Object[] arg18, final Object[] arg19, final Object[] arg20, final Object[] arg21, final boolean[] arg22) {
    return UIMakeupJNI.CUIMakeupLive_GetMakeupMetadata(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22);
  }

  public boolean getNextApngImage(final int arg0, final Object arg1, final int arg2, final int arg3, final Object arg4, final Object arg5, final Object arg6) {
    return UIMakeupJNI.CUIMakeupLive_GetNextApngImage(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public boolean getTrafficLightCheckResult(final Object arg0) {
    return UIMakeupJNI.CUIMakeupLive_GetTrafficLightCheckResult(swigCPtr, this, arg0);
  }

  public boolean initFaceDistortionModelCommonInfo(final int arg0, final int arg1) {
    return UIMakeupJNI.CUIMakeupLive_InitFaceDistortionModelCommonInfo(swigCPtr, this, arg0, arg1);
  }

  public boolean initialEyeContactModelCommonInfo(final int arg0, final int arg1) {
    return UIMakeupJNI.CUIMakeupLive_InitialEyeContactModelCommonInfo(swigCPtr, this, arg0, arg1);
  }

  /**
   * The only forwarding instance method with no result, so callers get no success signal from it.
   */
  public void initialEyeModelCommonInfo(final Object[] arg0, final int arg1, final int arg2) {
    UIMakeupJNI.CUIMakeupLive_InitialEyeModelCommonInfo(swigCPtr, this, arg0, arg1, arg2);
  }

  public boolean initializeBlushTexture(final int arg0, final int arg1, final byte[] arg2, final byte[] arg3, final byte[] arg4) {
    return UIMakeupJNI.CUIMakeupLive_InitializeBlushTexture(swigCPtr, this, arg0, arg1, arg2, arg3, arg4);
  }

  public boolean initializeEyebrowTexture(final Object arg0, final Object arg1) {
    return UIMakeupJNI.CUIMakeupLive_InitializeEyebrowTexture(swigCPtr, this, arg0, arg1);
  }

  public boolean initializeFaceArtTexture(final Object[] arg0, final Object arg1) {
    return UIMakeupJNI.CUIMakeupLive_InitializeFaceArtTexture(swigCPtr, this, arg0, arg1);
  }

  public boolean initializeFaceContour(final Object arg0, final Object arg1, final Object arg2, final Object arg3) {
    return UIMakeupJNI.CUIMakeupLive_InitializeFaceContour(swigCPtr, this, arg0, arg1, arg2, arg3);
  }

  public boolean isModelLoaded() {
    // Nothing is cached in Java, so each call asks native code again.
    return UIMakeupJNI.CUIMakeupLive_IsModelLoaded(swigCPtr, this);
  }

  public CUIMakeupLive(final String arg0) {
    // Creates the native object from arg0 and marks it owned, so release() or finalize() will
    // delete it.
    this(UIMakeupJNI.new_CUIMakeupLive(arg0), true);
  }

}
