package app.makeup.effect;

/**
 * A kind of makeup effect as the SDK's usage events name it (makeup.MakeupCategory is one).
 */
public interface Effect {
    String name();
}
