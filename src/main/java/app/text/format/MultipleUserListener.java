package app.text.format;

/**
 * Listener for the envelope dialog's list of receivers matching a name and phone. CustomInfoData
 * accepts one but does not keep it, so nothing is called on it.
 */
public interface MultipleUserListener {
}
