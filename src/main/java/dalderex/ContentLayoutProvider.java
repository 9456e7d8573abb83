/*
 * Lets an implementer report its layout id as an int through a single getter.
 */
package dalderex;

public interface ContentLayoutProvider {
    int getLayoutId();
}
