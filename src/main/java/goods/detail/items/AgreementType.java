/*
 * Three agreement kinds; allValues returns a new array of them in declaration order.
 */
package goods.detail.items;

public enum AgreementType {
    Checkbox,
    Agreement,
    AnchoredAgreement;

    public static AgreementType[] allValues() {
        return new AgreementType[]{Checkbox, Agreement, AnchoredAgreement};
    }
}
