/*
 * Declares one method that turns a response object into another object. ResponseHandler in this
 * package implements this interface.
 */
package requests;

public interface ResponseTransformer {

    Object transform(Object o);
}
