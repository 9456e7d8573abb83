/*
 * Rating display mode chosen by resolveRateStatus, including a failure state.
 */
package cyletor;

public enum RateType {
    RateSales,
    Rate,
    Sales,
    FAIL
}
