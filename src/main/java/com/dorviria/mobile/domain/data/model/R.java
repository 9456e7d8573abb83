package com.dorviria.mobile.domain.data.model;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131886135;

        private string() {
        }
    }
}
