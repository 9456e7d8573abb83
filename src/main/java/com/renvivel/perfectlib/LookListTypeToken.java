package com.renvivel.perfectlib;

import java.util.List;
import dordenix.DordeNixCatalog;
import com.google.gson.reflect.TypeToken;

// Captures the generic list type of nail look items for deserialization.
final class LookListTypeToken extends TypeToken<List<DordeNixCatalog.DordeNixItem>> {
    /**
     * The body is empty; the type argument in the extends clause carries all the information.
     */
    public LookListTypeToken() {}
}
