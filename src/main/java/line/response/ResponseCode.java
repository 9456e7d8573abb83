/*
 * Outcome categories for an API call; LineApiResponse tests SUCCESS and NETWORK_ERROR directly.
 */
package line.response;

public enum ResponseCode {
    SUCCESS,
    CANCEL,
    NETWORK_ERROR,
    SERVER_ERROR,
    AUTHENTICATION_AGENT_ERROR,
    INTERNAL_ERROR;
}
