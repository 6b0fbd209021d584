/*
 * Wraps the keyword-hashtag error and failure handlers as one-argument callbacks; neither takes a
 * view model. Kind 0 calls onKeywordHashtagError, and every other kind calls
 * onKeywordHashtagFailure.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

public final class KeywordHashtagLambda implements functions.OneArgFunction {
    public final int kind;

    public KeywordHashtagLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The cast runs before the switch, so a non-String argument throws whatever the kind.
        String string = (String)value;
        switch(kind) {
            case 0:
                return ExploreViewModels$getKeywordHashtagApi$1.onKeywordHashtagError(string);
            default:
                return ExploreViewModels$getKeywordHashtagApi$1.onKeywordHashtagFailure(string);
        }
    }
}
