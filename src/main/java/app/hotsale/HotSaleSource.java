package app.hotsale;

import sa0.d_2;

/**
 * Suspending source of hot-sale data for a keyword; the result is delivered through the
 * continuation.
 */
public interface HotSaleSource {
    Object fetch(String keyword, d_2 continuation);
}
