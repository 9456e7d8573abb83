// Stand-in for the makeup SDK's source of a GPU filter (com.renvivel.perfectlib.fennero.camera; its renderer is not rebuilt): what hands the pipeline its filter.
package com.renvivel.perfectlib.fennero.camera;

import com.torletro.clgpuimage.GpuFilterBase;

public interface FilterSource {
    GpuFilterBase getFilter();
}
