package com.renvivel.perfectlib.exceptions;

/** The skin-care survey is asked for before the server sent its settings. */
public class NoSurveySettingException extends RuntimeException {
    public NoSurveySettingException() {
        super();
    }
}
