/*
 * Integer remainder that keeps the sign of x; a y of 0 throws ArithmeticException.
 */
package app.garrolia;

public abstract class IntMath
{
    /** 整數相除的餘數。 */
    public static final int modulo(final int x, final int y)
    {
        // Example: modulo(-7, 3) is -7 - 3*(-2) = -1, the same as -7 % 3.
        return x - y * (x / y);
    }
}
