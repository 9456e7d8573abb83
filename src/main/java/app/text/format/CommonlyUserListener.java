package app.text.format;

/**
 * Listener for the envelope dialog's list of commonly used receivers. CustomInfoData accepts one
 * but does not keep it, so nothing is called on it.
 */
public interface CommonlyUserListener {
}
