/*
 * A promotion list item that pairs a registration activity with a status list. Its equality and
 * hash combine both. Each threshold of the activity is wrapped as a ThresholdStatusWrapper that
 * shares this same status list.
 */
package app.register.promo;

import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RegisteredListWrapper extends RegisterPromoWrapper {
    public final RegisterPromoInfoResult.RegisterActivity registerList;
    /**
     * A raw List with no element type. The same instance is handed to every ThresholdStatusWrapper
     * without a copy, so a change to it shows in all of them.
     */
    public final List registerStatusBar;

    public RegisteredListWrapper(RegisterPromoInfoResult.RegisterActivity registerList, List registerStatusBar) {
        super(registerList);
        this.registerList = registerList;
        this.registerStatusBar = registerStatusBar;
    }

    @Override
    public int getViewType() {
        return 2147483646;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisteredListWrapper)) {
            return false;
        }
        RegisteredListWrapper other = (RegisteredListWrapper) o;
        if (!Objects.equals(registerList, other.registerList)) {
            return false;
        }
        return Objects.equals(registerStatusBar, other.registerStatusBar);
    }

    @Override
    public RegisterPromoInfoResult.RegisterActivity getInfo() {
        return registerList;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here. Example: an activity hash of 7 and a status hash of 2
        // give 7 * 31 + 2 = 219; larger values wrap around as int arithmetic does.
        return registerList.hashCode() * 31 + registerStatusBar.hashCode();
    }

    public final List getRegisterStatusBar() {
        return registerStatusBar;
    }

    /**
     * Builds a new list on every call, in threshold order. Null thresholds give the immutable
     * empty list.
     */
    public final List<ThresholdStatusWrapper> getThresholdStatusWrappers() {
        List<RegisterPromoInfoResult.Thresholds> thresholds = getInfo().getThresholds();
        if (thresholds == null) {
            return Collections.emptyList();
        }
        List<ThresholdStatusWrapper> list = new ArrayList<>(thresholds.size());
        for (RegisterPromoInfoResult.Thresholds threshold : thresholds) {
            list.add(new ThresholdStatusWrapper(threshold, registerStatusBar));
        }
        return list;
    }

    @Override
    public String toString() {
        return "RegisteredListWrapper(registerList=" + registerList + ", registerStatusBar=" + registerStatusBar + ")";
    }
}
