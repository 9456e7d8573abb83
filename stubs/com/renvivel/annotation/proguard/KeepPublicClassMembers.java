// Stand-in for the makeup SDK's ProGuard marker annotation (com.renvivel.annotation, not in the tree): marks a class whose public members the shrinker keeps; it does nothing at run time.
package com.renvivel.annotation.proguard;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KeepPublicClassMembers {
}
