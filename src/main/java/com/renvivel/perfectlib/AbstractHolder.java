/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.renvivel.perfectlib;

public abstract class AbstractHolder {}
