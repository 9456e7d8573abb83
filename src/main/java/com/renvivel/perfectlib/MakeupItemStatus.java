package com.renvivel.perfectlib;

/** Where a look stands against the server's metadata (LookHandler.checkNeedToUpdateWithGuids). */
public enum MakeupItemStatus {
    /** The server holds no such look. */
    NOT_FOUND,
    /** The server holds it, but not for this SDK. */
    NOT_SUPPORTED,
    /** It isn't downloaded, or the server's copy is newer than the downloaded one. */
    OUTDATED,
    /** The downloaded look is the server's latest. */
    UPDATED
}
