/*
 * Base for controllers that track the ids of work specs needing one constraint and tell a
 * ControllerListener when the tracked value changes. updateMatches fills matchingIds and
 * subscribes to or unsubscribes from the tracker. Tracker callbacks to onStateChanged store the
 * latest value in state. Each value change, match update or new listener goes through
 * notifyListener, which reports met only for a non-null value that isConditionMet rejects.
 */
package constraints;

import model.WorkSpec;
import state.ConstraintCallback;
import trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Monitors changes in constraint state and reports the matching work ids to a listener.
 */
public abstract class ConstraintController implements ConstraintCallback {

    /**
     * This same list object is what the listener receives, so a receiver that keeps it sees later
     * clears and adds.
     */
    public final List matchingIds = new ArrayList();
    public ConstraintTracker tracker;

    /**
     * Stays null until the first onStateChanged call, and a null state is reported as not met.
     */
    public Object state;

    public ControllerListener listener;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public abstract boolean isConditionMet(Object value);

    @Override
    public void onStateChanged(Object value) {
        state = value;
        notifyListener(listener, state);
    }

    /**
     * True only when a state has arrived, isConditionMet accepts it and the id is matched, which
     * is the combination notifyListener reports as not met.
     */
    public boolean isMatchingId(String workSpecId) {
        return state != null && isConditionMet(state)
                && (matchingIds.contains(workSpecId));
    }

    public void updateMatches(Iterable workSpecs) {
        // Clearing first drops ids whose specs are no longer passed in. A duplicate id in the
        // input is added twice.
        matchingIds.clear();
        for (WorkSpec workSpec : (Iterable<WorkSpec>) workSpecs) {
            if (matchesWorkSpec(workSpec)) {
                matchingIds.add(workSpec.id);
            }
        }

        // With no matches the tracker listener is removed, so state stops updating and keeps its
        // last value.
        if (matchingIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }

        notifyListener(listener, state);
    }

    public void reset() {
        // The tracker listener is removed only when there were matches. state is not cleared.
        if (!matchingIds.isEmpty()) {
            matchingIds.clear();
            tracker.removeListener(this);
        }
    }

    /**
     * Sets a listener.
     */
    public void setListener(ControllerListener listener) {
        // Passing the current listener again does nothing. A new listener gets the current state
        // at once, unless there are no matches.
        if (this.listener != listener) {
            this.listener = listener;
            notifyListener(listener, state);
        }
    }

    public final void notifyListener(ControllerListener listener, Object value) {
        if (matchingIds.isEmpty() || listener == null) {
            return;
        }
        // Example for a Boolean controller: true makes isConditionMet false and calls
        // onConstraintMet, while false or null calls onConstraintNotMet.
        if (value != null && !isConditionMet(value)) {
            listener.onConstraintMet(matchingIds);
        } else {
            listener.onConstraintNotMet(matchingIds);
        }
    }

    /**
     * Reports a list of matching work ids as they either enter (or exit) a constraint.
     */
    public interface ControllerListener {
        void onConstraintMet(List workSpecIds);

        void onConstraintNotMet(List workSpecIds);
    }
}
