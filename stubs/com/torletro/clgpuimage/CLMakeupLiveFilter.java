// Stand-in for the makeup SDK's live makeup filter (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): the filter of the live camera's pipeline; it keeps the filters put before, after and behind it, the plugins, the comparison split and the intensities it is given, and draws nothing.
package com.torletro.clgpuimage;

import java.util.Collections;
import java.util.List;

public class CLMakeupLiveFilter extends GpuFilterBase {
    public enum Mode {
        YOUCAM_MAKEUP_MODE
    }

    public final boolean gpuSupported;
    public final int cameraId;
    public final Mode mode;
    public List beforeFilters = Collections.emptyList();
    public List afterFilters = Collections.emptyList();
    public List tailFilters = Collections.emptyList();
    public List frontPluginFilters = Collections.emptyList();
    public List backPluginFilters = Collections.emptyList();
    public boolean comparisonEnabled;
    public float comparisonPosition;
    public float globalIntensity = 1f;
    public float globalEffectIntensity = 1f;

    public CLMakeupLiveFilter(boolean gpuSupported, int cameraId, int maxWidth, int maxHeight, int faceCount, int cameraMode,
                              int eyeWidth, int eyeHeight, int mouthWidth, int mouthHeight, Mode mode, int memoryTier, boolean live) {
        this.gpuSupported = gpuSupported;
        this.cameraId = cameraId;
        this.mode = mode;
    }

    public void setBeforeFilters(List filters, boolean owned) {
        beforeFilters = filters;
    }

    public void setAfterFilters(List filters) {
        afterFilters = filters;
    }

    public void setTailFilters(List filters) {
        tailFilters = filters;
    }

    public void setFrontPluginFilters(List filters) {
        frontPluginFilters = filters;
    }

    public void setBackPluginFilters(List filters) {
        backPluginFilters = filters;
    }

    public void clearFrontPluginFilters() {
        frontPluginFilters = Collections.emptyList();
    }

    public void clearBackPluginFilters() {
        backPluginFilters = Collections.emptyList();
    }

    public void setComparisonEnabled(boolean enabled) {
        comparisonEnabled = enabled;
    }

    public void setComparisonPosition(float position) {
        comparisonPosition = position;
    }

    public void setGlobalIntensity(float intensity) {
        globalIntensity = intensity;
    }

    public void setGlobalEffectIntensity(float intensity) {
        globalEffectIntensity = intensity;
    }
}
