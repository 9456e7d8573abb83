/*
 * Runtime-visible annotation with visible and enabled flags, both true unless set.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Toggle
{
    boolean visible() default true;

    boolean enabled() default true;
}
