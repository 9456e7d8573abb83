/*
 * Reports a recommendation request as a version 1 event with two parameters: ver, and type, which
 * holds the lowercase value of the chosen RecommendationType.
 */
package analytics2;

import androidx.annotation.NonNull;

import java.util.Map;

public final class RecommendationRequest extends AnalyticsRequest {

    public enum RecommendationType {
        SKINCARE("skincare"), SHADE_FINER("shade_finder");

        @NonNull
        private final String mValue;

        RecommendationType(@NonNull String value) {
            this.mValue = value;
        }

        /**
         * This static accessor lets the constructor read mValue while the field stays private.
         */
        private static String getValue(@NonNull RecommendationType recommendationType) {
            return recommendationType.mValue;
        }
    }

    public RecommendationRequest(@NonNull final RecommendationType recommendationType) {
        super("MCSDK_Get_Recommendation", "1");
        final Map map = this.buildBaseParams();
        map.put("type", RecommendationType.getValue(recommendationType));
        this.setParams(map);
    }
}
