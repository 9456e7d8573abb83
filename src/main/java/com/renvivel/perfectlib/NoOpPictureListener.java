package com.renvivel.perfectlib;

/**
 * The picture listener a FenneRo starts with: it does nothing when a picture is taken.
 */
public final class NoOpPictureListener implements FenneRo.OnPictureTakenListener {
    public static final NoOpPictureListener INSTANCE = new NoOpPictureListener();

    public static FenneRo.OnPictureTakenListener get() {
        return INSTANCE;
    }

    @Override
    public void onTaken() {
    }
}
