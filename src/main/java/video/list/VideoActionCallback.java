package video.list;

/**
 * 動作回呼。
 */
public interface VideoActionCallback {

    /**
     * @param type   動作型別。
     * @param action 動作。
     */
    void onVideoAction(int type, String action);
}
