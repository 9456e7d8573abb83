// Stand-in for the makeup SDK's native face-tracking engine (model; the native tracker is not rebuilt): it names no model versions, takes the model paths it is given and reports each call done (result 0); it tracks nothing.
package model;

public class TrackingEngine {
    public static final int OK = 0;

    public int getInternalModelVersions(String[] versions) {
        return OK;
    }

    public int setInternalModelPaths(String trackingModel, String regressorModel, boolean internalModelFlag, String eyeModel) {
        return OK;
    }

    public int initializeTracker() {
        return OK;
    }

    public int getHairColorModelVersions(String[] versions) {
        return OK;
    }

    public int setHairColorModelPath(String path) {
        return OK;
    }

    public int getBackgroundModelVersions(String[] versions) {
        return OK;
    }

    public int setBackgroundModelPath(String path) {
        return OK;
    }

    public int getFace3DPoseModelVersions(String[] versions) {
        return OK;
    }

    public int setFace3DPoseModelPath(String path) {
        return OK;
    }

    public int get3DEyebrowModelVersions(String[] versions) {
        return OK;
    }

    public int set3DEyebrowModelPath(String path) {
        return OK;
    }

    public int get3DFaceartModelVersions(String[] versions) {
        return OK;
    }

    public int set3DFaceartModelPath(String path) {
        return OK;
    }
}
