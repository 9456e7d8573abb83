/*
 * Gson type token that captures the generic type Set<String>.
 */
package com.renvivel.common.utility;

import java.util.Set;

import com.google.gson.reflect.TypeToken;

final class StringSetToken extends TypeToken<Set<String>> {
    public StringSetToken() {}
}
