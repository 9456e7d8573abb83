package com.renvivel.perfectlib.exceptions;

/** A product's or look's content that the SDK can't use: bad metadata or a failed content download. */
public class ContentIssueException extends RuntimeException {
    public ContentIssueException(String message) {
        super(message);
    }

    public ContentIssueException(Throwable cause) {
        super(cause);
    }
}
