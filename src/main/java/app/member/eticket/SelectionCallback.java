/*
 * Single-method callback that hands two String values to its implementer.
 */
package app.member.eticket;

public interface SelectionCallback {

    void onSelected(String first,String second);
}
