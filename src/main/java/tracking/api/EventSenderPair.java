/*
 * Exposes two ApiResponse values, named first and second event senders, with no behaviour of its
 * own.
 */
package tracking.api;

import line.response.ApiResponse;

public interface EventSenderPair {
    ApiResponse getFirstEventSender();
    ApiResponse getSecondEventSender();
}
