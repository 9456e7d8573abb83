package com.renvivel.perfectlib;

/**
 * What a hand applier (ring, bracelet, watch, nail) puts its effect on: the live hand camera
 * (HandCam) or a photo of a hand (PhotoHandAr).
 */
public interface HandApplierTarget {
}
