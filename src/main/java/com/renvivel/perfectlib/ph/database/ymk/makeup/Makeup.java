package com.renvivel.perfectlib.ph.database.ymk.makeup;

/**
 * The makeup SDK's look model, as far as its callers name it: the colour entries of a look's
 * effect palettes (MakeupTypeAdapters reads each from an attr_guid and an inner_text).
 */
public final class Makeup {
    private Makeup() {
    }

    public static final class Look {
        private Look() {
        }

        public static final class Effect {
            private Effect() {
            }

            public static final class Palette {
                private Palette() {
                }

                public static final class Colors {
                    private Colors() {
                    }

                    /** One colour of a palette: its attribute guid and its text (the colour value). */
                    public static final class ColorEntry {
                        public final String attrGuid;
                        public final String innerText;

                        public ColorEntry(String attrGuid, String innerText) {
                            this.attrGuid = attrGuid;
                            this.innerText = innerText;
                        }
                    }
                }
            }
        }
    }
}
