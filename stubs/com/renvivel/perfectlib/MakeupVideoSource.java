// Plain stand-in for the makeup SDK's video source of the rendered camera (the GPU renderer's output as frames for a recorder, not rebuilt): it holds the tree VtoApplier's camera applier and hands out no frames.
package com.renvivel.perfectlib;

final class MakeupVideoSource {
    final VtoApplier applier;

    MakeupVideoSource(VtoApplier applier) {
        this.applier = applier;
    }
}
