package shadefinder;

import java.util.Collections;
import java.util.List;

/**
 * The shade finder's recommend setting as the SDK's server answers it (ShadeFinderRecommendRequest,
 * cached by ShadeFinderRecommendHandler): the SKU items that the shade finder may recommend.
 */
public final class ShadeFinderRecommendInfo {
    private Result result = new Result();

    public Result getResult() {
        return result;
    }

    public static final class Result {
        private List<String> v4ItemGuids = Collections.emptyList();

        public List<String> getV4ItemGuids() {
            return v4ItemGuids;
        }
    }
}
