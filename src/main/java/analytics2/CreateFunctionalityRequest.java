/*
 * Reports which feature was created, as a version 2 event whose parameters are the base version
 * entry plus a functionality entry holding the enum's lowercase string value.
 */
package analytics2;

import androidx.annotation.NonNull;

import java.util.Map;

public final class CreateFunctionalityRequest extends AnalyticsRequest {

    public enum Functionality {
        /**
         * The string value is sent, not the constant name; for example SHADE_FINER sends
         * "shade_finder".
         */
        MAKEUP("makeup"), NAILS("nails"), SKINCARE("skincare"), SHADE_FINER("shade_finder"), FACE_ATTRIBUTE("face_attribute"), RING("ring"), BRACELET("bracelet"), WATCH("watch");

        @NonNull
        private final String mValue;

        private Functionality(@NonNull final String value) {
            this.mValue = value;
        }

        @NonNull
        public String getValue() {
            return this.mValue;
        }
    }

    public CreateFunctionalityRequest(@NonNull final Functionality functionality) {
        super("MCSDK_Create_Functionality", "2");
        final Map map = this.buildBaseParams();
        map.put("functionality", functionality.getValue());
        this.setParams(map);
    }
}
