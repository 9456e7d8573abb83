/*
 * Lists the two promo states, each carrying a fixed display label that getLabel returns.
 */
package app.promo.model;

public enum PromoStatus {
    Promoting("活動中"),
    Registered("已登記");

    public final String label;

    private PromoStatus(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
