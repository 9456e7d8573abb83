package effect;

/** One effect item of the camera's effect groups (FenneRoInternal.toEffectItem); its text is its toString. */
public interface EffectItem {
}
