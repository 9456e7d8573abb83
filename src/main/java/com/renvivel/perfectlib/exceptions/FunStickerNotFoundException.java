package com.renvivel.perfectlib.exceptions;

/** The fun sticker a look names is not among the downloaded ones. */
public class FunStickerNotFoundException extends RuntimeException {
    public FunStickerNotFoundException(String message) {
        super(message);
    }
}
