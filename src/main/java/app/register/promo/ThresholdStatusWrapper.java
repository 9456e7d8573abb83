/*
 * A ThresholdWrapper that also carries a status list. It overrides getThreshold to return its own
 * field, so every inherited getter reads the threshold passed to this constructor. Equality and
 * hash use both the threshold and the status.
 */
package app.register.promo;

import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult;

import java.util.List;
import java.util.Objects;

public final class ThresholdStatusWrapper extends ThresholdWrapper {
    public final RegisterPromoInfoResult.Thresholds threshold;
    public final List status;

    public ThresholdStatusWrapper(RegisterPromoInfoResult.Thresholds threshold, List status) {
        super(threshold);
        this.threshold = threshold;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThresholdStatusWrapper)) {
            return false;
        }
        ThresholdStatusWrapper other = (ThresholdStatusWrapper) o;
        if (!Objects.equals(threshold, other.threshold)) {
            return false;
        }
        return Objects.equals(status, other.status);
    }

    @Override
    public int hashCode() {
        // Same pattern as RegisteredListWrapper: threshold hash * 31 + status hash. Both must be
        // non-null.
        return threshold.hashCode() * 31 + status.hashCode();
    }

    @Override
    public RegisterPromoInfoResult.Thresholds getThreshold() {
        return threshold;
    }

    @Override
    public String toString() {
        return "ThresholdStatusWrapper(threshold=" + threshold + ", status=" + status + ")";
    }
}
