/*
 * Runtime-visible annotation carrying one required double scale value, with no default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Scale
{
    double scale();
}
