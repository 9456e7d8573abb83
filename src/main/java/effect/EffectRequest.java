package effect;

/** One ring for the hand engine (RingEffectTask's request): its 3D object, the scale it is drawn at and its opacity. */
public final class EffectRequest {
    public final String ringPath;
    public final float scale;
    public final float opacity;

    public EffectRequest(String ringPath, float scale, float opacity) {
        this.ringPath = ringPath;
        this.scale = scale;
        this.opacity = opacity;
    }
}
