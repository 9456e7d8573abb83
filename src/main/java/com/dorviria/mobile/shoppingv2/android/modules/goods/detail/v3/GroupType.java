/*
 * Two groups keyed by "groupA" and "groupB". Each constant overrides getLabel from LabeledGroup
 * with its own display text, rather than sharing one implementation.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import lombok.Getter;

public enum GroupType implements LabeledGroup {

    A("groupA") {

        @Override
        public String getLabel() {
            return "A群";
        }
    },

    B("groupB") {

        @Override
        public String getLabel() {
            return "B群";
        }
    };

    @Getter
    public final String code;

    GroupType(String code) {
        this.code = code;
    }

    public static final GroupType[] allValues() {
        GroupType[] values = new GroupType[2];
        values[0] = A;
        values[1] = B;
        return values;
    }
}
