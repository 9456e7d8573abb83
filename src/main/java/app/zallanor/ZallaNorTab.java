/*
 * Two tabs in declared order: ordinal 0 is SELECT_SERVICES and ordinal 1 is RECYCLING_RECORD.
 */
package app.zallanor;

public enum ZallaNorTab {
    SELECT_SERVICES,
    RECYCLING_RECORD;

    private ZallaNorTab() {
    }
}
