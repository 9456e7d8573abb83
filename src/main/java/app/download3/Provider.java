/*
 * Supplies an HttpRequest2 each time get is called.
 */
package app.download3;

import app.cache.HttpRequest2;

public interface Provider {
    HttpRequest2 get();
}
