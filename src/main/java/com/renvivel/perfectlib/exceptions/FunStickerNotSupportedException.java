package com.renvivel.perfectlib.exceptions;

/** A fun sticker that this SDK's version or settings can't show. */
public class FunStickerNotSupportedException extends RuntimeException {
    public FunStickerNotSupportedException(String message) {
        super(message);
    }
}
