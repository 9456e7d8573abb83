/*
 * Builds a new list of every MemberMenuItem key in declaration order, so "order" comes first and
 * "trackUs" last.
 */
package app.member;

import java.util.ArrayList;
import java.util.List;

public abstract class MemberMenuKeys {
    public static final List<String> getKeys() {
        MemberMenuItem[] values = MemberMenuItem.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (MemberMenuItem memberMenuItem : values) {
            arrayList.add(memberMenuItem.getKey());
        }
        return arrayList;
    }
}
