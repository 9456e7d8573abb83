package com.torletro.clgpuimage;

/** The GPU renderer's switches that the SDK's start sets: its developer mode. */
public final class GPUImageConfig {
    public static volatile boolean developerMode;

    private GPUImageConfig() {
    }
}
