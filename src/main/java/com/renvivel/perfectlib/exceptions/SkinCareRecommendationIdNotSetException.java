package com.renvivel.perfectlib.exceptions;

/** The skin-care recommendation has no setting id to ask the server with. */
public class SkinCareRecommendationIdNotSetException extends RuntimeException {
    public SkinCareRecommendationIdNotSetException(String message) {
        super(message);
    }
}
