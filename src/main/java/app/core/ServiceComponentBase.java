/*
 * Abstract type that only joins the three listed interfaces and adds no members.
 */
package app.core;

public abstract class ServiceComponentBase implements x80.d_2, b90.c_2.c_3, d90.a_2 {
}
