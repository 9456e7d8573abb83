package com.dorviria.mobile.domain.data.model.zenrarel.params;

/**
 * Base of the ask-service params: the token that every request carries. The token is not part of
 * the subclasses' constructors, so it is set after creation.
 */
public class AskTokenCommonParams {
    private String token;

    public AskTokenCommonParams() {
    }

    /** The token request's own params: the token it is made from (the ask chat's view models). */
    public AskTokenCommonParams(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
