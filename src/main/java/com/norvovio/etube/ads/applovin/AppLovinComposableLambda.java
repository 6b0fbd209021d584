/*
 * Holds two captured objects and an int for one of eight composable calls and, when invoked with a
 * composer and a changed value, forwards them all to the call selected by kind. The constructor
 * accepts any Object, and only invoke casts first and second to the types the selected call
 * expects. So a caller that pairs a kind with the wrong objects gets a ClassCastException at
 * invoke time, not at construction. Every branch passes the captured int third and the unboxed
 * changed value fifth.
 */
package com.norvovio.etube.ads.applovin;

import runtime.Composer;

import functions.ClickCallback;
import functions.OneArgFunction;

import com.applovin.mediation.MaxAdFormat;
import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.model.UserModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.navigation.ETubeAppKt;
import com.norvovio.etube.feature.screen.account.view.FAQViewKt;
import com.norvovio.etube.feature.screen.auth.other.GoogleSignInManagerKt;
import com.norvovio.etube.feature.screen.explore.component.HeaderHomeKt;
import com.norvovio.etube.feature.screen.explore.component.ItemArtistHomeKt;
import com.norvovio.etube.feature.screen.search.component.SearchBarSearchKt;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;
import com.norvovio.etube.feature.utils.component.SignInAsGuessKt;

import ui.Modifier;

import navigation.NavController;

public final class AppLovinComposableLambda implements functions.TwoArgFunction {
    /**
     * Set by the caller; 0 through 6 each select a distinct call, and every other value falls
     * through to the search bar call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Forwarded unchanged as the third argument of every call, next to the changed value received
     * at invoke time.
     */
    public final int changed;

    /**
     * Arguments arrive as first, second, changed, kind, with no checks, so a mismatch between kind
     * and the objects shows up only in the casts in invoke.
     */
    public AppLovinComposableLambda(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    // Each case copies its fields into locals of the concrete types; these locals
                    // shadow the fields only inside their own block.
                    String first = (String) this.first;
                    MaxAdFormat second = (MaxAdFormat) this.second;
                    Composer composer = (Composer) composerArg;
                    // A null changedArg throws NullPointerException on unboxing, and a non-Integer
                    // one throws ClassCastException.
                    int changedValue = (Integer) changedArg;
                    return MaxAdViewComposableKt.updateMaxAdViewComposable(first, second, changed, composer, changedValue);
                }
            case 1:
                {
                    NavController first = (NavController) this.first;
                    SharedViewModel second = (SharedViewModel) this.second;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return ETubeAppKt.invokeNavHost(first, second, changed, composer, changedValue);
                }
            case 2:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return FAQViewKt.invokeFaqItem(first, second, changed, composer, changedValue);
                }
            case 3:
                {
                    UserModel first = (UserModel) this.first;
                    ClickCallback second = (ClickCallback) this.second;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return HeaderHomeKt.recomposeHeaderHome(first, second, changed, composer, changedValue);
                }
            case 4:
                {
                    PlaylistModel first = (PlaylistModel) this.first;
                    ClickCallback second = (ClickCallback) this.second;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return ItemArtistHomeKt.recomposeItemArtistHome(first, second, changed, composer, changedValue);
                }
            case 5:
                {
                    ClickCallback first = (ClickCallback) this.first;
                    Modifier second = (Modifier) this.second;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return SignInAsGuessKt.invokeSignInAsGuess(first, second, changed, composer, changedValue);
                }
            case 6:
                {
                    OneArgFunction first = (OneArgFunction) this.first;
                    OneArgFunction second = (OneArgFunction) this.second;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return GoogleSignInManagerKt.invokeGoogleSignIn(first, second, changed, composer, changedValue);
                }
            // Reached for kind 7 and for any value outside 0 to 6, negatives included, so a
            // mistyped kind lands here and then fails the OneArgFunction and SearchViewModel casts
            // unless the fields happen to fit.
            default:
                {
                    OneArgFunction first = (OneArgFunction) this.first;
                    SearchViewModel second = (SearchViewModel) this.second;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return SearchBarSearchKt.recomposeSearchBarSearch(first, second, changed, composer, changedValue);
                }
        }
    }
}
