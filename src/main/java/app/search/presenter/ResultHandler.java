/*
 * Single-method callback that receives a LimitSuggestion result to handle.
 */
package app.search.presenter;

import app.search.suggestion.LimitSuggestion;

public interface ResultHandler {
    void handleResult(LimitSuggestion suggestions);
}
