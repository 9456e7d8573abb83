package tags

/**
 * Names the log lines of the logout flow: callers tag them with this class's simple name.
 */
class LogTag
