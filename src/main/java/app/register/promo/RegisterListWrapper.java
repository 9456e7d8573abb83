/*
 * A promotion list item wrapping one registration activity. It reports a fixed view type, compares
 * and hashes by the wrapped activity, and turns the activity's thresholds into ThresholdWrapper
 * objects. The same activity goes to the superclass and to registerList, and getInfo returns
 * registerList, so every inherited getter reads it.
 */
package app.register.promo;

import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RegisterListWrapper extends RegisterPromoWrapper {
    public final RegisterPromoInfoResult.RegisterActivity registerList;

    public RegisterListWrapper(RegisterPromoInfoResult.RegisterActivity registerList) {
        super(registerList);
        this.registerList = registerList;
    }

    @Override
    public int getViewType() {
        // Differs from the view types of RegisteredListWrapper and RegisterNoticeWrapper, so an
        // adapter can tell the three items apart.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterListWrapper)) {
            return false;
        }
        RegisterListWrapper other = (RegisterListWrapper) o;
        return Objects.equals(registerList, other.registerList);
    }

    @Override
    public RegisterPromoInfoResult.RegisterActivity getInfo() {
        return registerList;
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal activities give equal hashes. The activity must be non-null
        // here.
        return registerList.hashCode();
    }

    /**
     * The activity's promotion page link; "" when the activity has none.
     */
    public final String getRegisterPromoUrl() {
        String url = this.registerList.getPromourl();
        return url == null ? "" : url;
    }

    /**
     * Builds a new list on every call, one wrapper per threshold in the same order: three
     * thresholds give three wrappers. Null thresholds give the immutable empty list, so callers
     * must not add to the result.
     */
    public final List<ThresholdWrapper> getThresholdWrappers() {
        List<RegisterPromoInfoResult.Thresholds> thresholds = getInfo().getThresholds();
        if (thresholds == null) {
            return Collections.emptyList();
        }
        List<ThresholdWrapper> list = new ArrayList<>(thresholds.size());
        for (RegisterPromoInfoResult.Thresholds threshold : thresholds) {
            list.add(new ThresholdWrapper(threshold));
        }
        return list;
    }

    @Override
    public String toString() {
        return "RegisterListWrapper(registerList=" + registerList + ")";
    }
}
