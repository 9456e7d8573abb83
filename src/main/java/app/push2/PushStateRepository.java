/*
 * Repository contract for push categories and their state, in the compiled form of suspend
 * functions: each method takes a Continuation and returns its result or the suspend marker. The
 * nested holder resolves the optional lastUpdated argument of updatePushState.
 */
package app.push2;

import com.dorviria.mobile.domain.data.model.member.push.NotificationType;

import kotlin.coroutines.Continuation;

public interface PushStateRepository {

    abstract class PushStateRepositoryDefaults {
        /**
         * Bit 2 of mask means lastUpdated was omitted, so it becomes null. A non-null handler
         * marks a super call, which this bridge rejects.
         */
        public static Object updatePushState$default(PushStateRepository repository, NotificationType type, String lastUpdated, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updatePushState");
            }
            if ((mask & 2) != 0) {
                lastUpdated = null;
            }
            return repository.updatePushState(type, lastUpdated, continuation);
        }
    }

    Object loadPushCategories(Continuation continuation);

    Object updatePushState(NotificationType type, String lastUpdated, Continuation continuation);

    Object updatePushCount(NotificationType type, int delta, Continuation continuation);

    Object clearPushStates(Continuation continuation);

    Object refreshPushCategories(Continuation continuation);
}
