// Stand-in for the makeup SDK's detected face (com.renvivel.perfectlib; the tree's FaceData comes from the SDK's face detector, not rebuilt): one face that PhotoMakeup found on its photo.
package com.renvivel.perfectlib;

public final class FaceData {
    FaceData() {
    }
}
