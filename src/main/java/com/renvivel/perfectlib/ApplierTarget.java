package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

/**
 * What a VtoApplier puts makeup on: the live camera (FenneRo) or a photo (PhotoMakeup).
 */
@Keep
public interface ApplierTarget {
}
