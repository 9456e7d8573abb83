// Stand-in for the makeup SDK's face occluder model (occluder; read by its native renderer, not rebuilt): the model file's path, null when none was found.
package occluder;

public final class OccluderModel {
    public final String path;

    private OccluderModel(String path) {
        this.path = path;
    }

    public static OccluderModel load(String path) {
        return new OccluderModel(path);
    }
}
