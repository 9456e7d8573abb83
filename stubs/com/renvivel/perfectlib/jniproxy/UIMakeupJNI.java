// Stand-in for the makeup SDK's JNI bridge to its native makeup engine (com.renvivel.perfectlib.jniproxy; the native face tracker and renderer are not rebuilt): each native call of CUIMakeupLive answers as an engine that has loaded no model and drew nothing (false, no face), and the eyebrow mode passes through unchanged.
package com.renvivel.perfectlib.jniproxy;

final class UIMakeupJNI {
    private UIMakeupJNI() {
    }

    static boolean CUIMakeupLive_AnalyzeFrameYUV420Biplanar(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_AsyncDecodeApng(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_EnableTrafficLightForEstimatingPD(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_Get3DEyebrowModelVersion(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_Get3DFaceartModelVersion(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetBackgroundMetadata(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetBackgroundModelVersion(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetEstimatedPupilDistance(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetEyeContactModelParameters(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetFace3DPoseModelVersion(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetFaceDistortionIntermediateSize(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetFaceRectangle(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetHairColorModelVersion(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetInternalModelVersion(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetMakeupMetadata(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static int CUIMakeupLive_GetMaxDetectedFaceCount() {
        return 1;
    }

    static boolean CUIMakeupLive_GetNextApngImage(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_GetTrafficLightCheckResult(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_InitFaceDistortionModelCommonInfo(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_InitialEyeContactModelCommonInfo(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static void CUIMakeupLive_InitialEyeModelCommonInfo(long cPtr, CUIMakeupLive self, Object... args) {
    }

    static boolean CUIMakeupLive_InitializeBlushTexture(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_InitializeEyebrowTexture(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_InitializeFaceArtTexture(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_InitializeFaceContour(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_IsModelLoaded(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_LoadEarringModel(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_LoadObject3DHDR(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_LoadObject3DModel(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_PreprocessEyeContactModel(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_PreprocessEyelashModel(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_PreprocessEyelinerModel(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_PreprocessEyeshadowModel(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_ResetApngDecoder(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_RestartEstimatingPupilDistance(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_Set3DEyebrowModelPath(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_Set3DFaceartModelPath(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetBackgroundModelPath(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetClassicLipstick(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetEnableEyebrowGoldenRatio(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetEventInfo(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetEyebrowMatchOriginalThickness(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetFace3DPoseModelPath(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetFaceDistortionModel(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetHairColorModelPath(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetHairDyeParameter(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetInternalModelPaths(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetLipliner(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetMakeupParameters(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetMaxDetectedFaceNumber(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetSkinSmoothFilterStatus(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetStickerInfo(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_SetTrackingMode(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_StopDecodeApng(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static boolean CUIMakeupLive_TrackYUV420Biplanar(long cPtr, CUIMakeupLive self, Object... args) {
        return false;
    }

    static int CUIMakeupLive_convertEyebrowModeToEngine(int mode) {
        return mode;
    }

    static void delete_CUIMakeupLive(long cPtr) {
    }

    static long new_CUIMakeupLive(String modelPath) {
        return 0L;
    }
}
