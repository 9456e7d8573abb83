/*
 * Declares one method that reports an integer count.
 */
package app.recycling;

public interface CountProvider
{
    int count();
}
