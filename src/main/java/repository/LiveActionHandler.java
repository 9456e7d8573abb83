/*
 * Marker type with three field-less singleton cases: start, resume and stop. It declares no
 * methods, so callers compare against INSTANCE or check the type.
 */
package repository;

public interface LiveActionHandler {

    public static final class StartAction implements LiveActionHandler {

        public static final StartAction INSTANCE = new StartAction();
    }

    public static final class ResumeAction implements LiveActionHandler {

        public static final ResumeAction INSTANCE = new ResumeAction();
    }

    public static final class StopAction implements LiveActionHandler {

        public static final StopAction INSTANCE = new StopAction();
    }
}
