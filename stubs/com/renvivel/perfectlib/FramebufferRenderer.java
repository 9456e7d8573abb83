// Stand-in for the makeup SDK's renderer of external pictures (com.renvivel.perfectlib; its GL renderer is not rebuilt): what FenneRo.create(CreateCallback2) hands back beside the FenneRo.
package com.renvivel.perfectlib;

public interface FramebufferRenderer {
}
