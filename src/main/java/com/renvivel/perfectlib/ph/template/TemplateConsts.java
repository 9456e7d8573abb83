package com.renvivel.perfectlib.ph.template;

/** Values of the makeup SDK's templates. */
public final class TemplateConsts {
    private TemplateConsts() {
    }

    /** Where a pattern may be used: when editing a photo, in the live camera, or both. */
    public enum ViewMode {
        EDIT, LIVE, ALL;

        /** The mode of a template's label ("edit", "live", "all", any case); EDIT for any other. */
        public static ViewMode fromLabelIgnoreCase(String label) {
            for (ViewMode mode : values()) {
                if (mode.name().equalsIgnoreCase(label)) {
                    return mode;
                }
            }
            return EDIT;
        }
    }
}
