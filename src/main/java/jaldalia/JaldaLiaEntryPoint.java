/*
 * Exposes one accessor, getScope, which returns an untyped two-argument Kotlin function.
 */
package jaldalia;

import kotlin.jvm.functions.Function2;

public interface JaldaLiaEntryPoint {
    Function2 getScope();
}
