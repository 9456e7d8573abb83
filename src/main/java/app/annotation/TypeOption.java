/*
 * Runtime-visible annotation naming a required Class, plus a required flag that defaults to true.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeOption
{
    boolean required() default true;

    Class type();
}
