/*
 * Runtime-visible annotation holding a primary name plus optional alternates, none by default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNames
{
    String value();
    String[] alternate() default {};
}
