package com.renvivel.perfectlib;

/** Value holders that the SDK's query streams emit (SkuSetQuery's records); ValueGetterFunction unwraps them. */
public final class Holders {
    private Holders() {
    }

    public static final class Holder {
        private final Object value;

        public Holder(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
