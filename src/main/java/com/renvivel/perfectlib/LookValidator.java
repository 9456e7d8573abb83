package com.renvivel.perfectlib;

import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.exceptions.LookNotSupportedException;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

/**
 * Checks a look's metadata before its download: the server marks a look it doesn't hold (status
 * 1) or doesn't support (status 2), as LookHandler reads the same statuses.
 */
public final class LookValidator {
    private LookValidator() {
    }

    public static void checkLookUsable(MakeupRequest look) {
        if (look.getStatus() == 1) {
            throw new LookNotFoundException("look not found, guid=" + look.getGuid());
        }
        if (look.getStatus() == 2) {
            throw new LookNotSupportedException("look not supported, guid=" + look.getGuid());
        }
    }
}
