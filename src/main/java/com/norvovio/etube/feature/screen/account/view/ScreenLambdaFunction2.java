/*
 * Captures everything needed to render either the account view or the detail view, and replays it
 * through a two-argument invoke() that adds the composer and change flags. Each constructor fixes
 * the selector, 0 for the account layout and 1 for the detail layout, and stores its arguments
 * into one shared set of loosely typed fields. invoke() casts those fields back to the types the
 * chosen constructor stored, so what a field means depends entirely on which constructor built the
 * instance.
 */
package com.norvovio.etube.feature.screen.account.view;

import W7.e_2;

import androidx.lifecycle.U_2;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel;
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel;
import com.norvovio.etube.feature.screen.details.view.DetailViewKt;
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;
import com.norvovio.etube.feature.screen.explore.view.ViewType;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel;

public final class ScreenLambdaFunction2 implements e_2 {
    /**
     * This field, innerFunction, source, threshold and the two ints are used by both branches
     * without a cast; the other fields are read as different types in each layout.
     */
    public final PlayerViewModel playerViewModel;
    public final int selector;
    /**
     * Holds the AccountViewModel for selector 0 or the ViewType for selector 1.
     */
    public final Object primaryModel;

    /**
     * Holds the FreeMemberViewModel for selector 0 or the PlaylistModel for selector 1.
     */
    public final Object secondaryModel;

    /**
     * Holds the MainProfileViewModel for selector 0 or the MyLibraryViewModel for selector 1, both
     * stored through the U_2 type.
     */
    public final U_2 tertiaryModel;

    /**
     * Holds a W7.a_2 for selector 0 but a SharedViewModel for selector 1, despite its name.
     */
    public final Object stateSupplier;

    /**
     * Holds a W7.a_2 for selector 0 but a DetailViewModel for selector 1, despite its name.
     */
    public final Object gateSupplier;
    public final W7.a_2 source;
    /**
     * modelFunction, actionFunction and callbackFunction receive W7.a_2 values from the account
     * constructor and W7.c_2 values from the detail constructor. finalFunction receives an e_2 or
     * a W7.c_2 respectively, and invoke() casts each one to match.
     */
    public final J7.e_2 modelFunction;
    public final J7.e_2 actionFunction;
    public final J7.e_2 finalFunction;
    public final e_2 innerFunction;
    public final J7.e_2 callbackFunction;
    public final int firstInt;
    public final int secondInt;
    /**
     * Passed unchanged to whichever view is rendered.
     */
    public final float threshold;

    /**
     * Builds the account layout with selector 0. Its parameter order is the same as the argument
     * order updateAccountView receives, apart from the trailing composer and change flags.
     */
    public ScreenLambdaFunction2(AccountViewModel primaryModel,
                                 PlayerViewModel playerViewModel,
                                 FreeMemberViewModel secondaryModel,
                                 MainProfileViewModel tertiaryModel,
                                 W7.a_2 source,
                                 W7.a_2 gateSupplier,
                                 W7.a_2 stateSupplier,
                                 W7.a_2 modelFunction,
                                 W7.a_2 actionFunction,
                                 W7.a_2 callbackFunction,
                                 e_2 innerFunction,
                                 e_2 finalFunction,
                                 float threshold,
                                 int firstInt,
                                 int secondInt) {
        this.selector = 0;

        this.primaryModel = primaryModel;
        this.playerViewModel = playerViewModel;
        this.secondaryModel = secondaryModel;
        this.tertiaryModel = tertiaryModel;

        this.source = source;
        this.gateSupplier = gateSupplier;
        this.stateSupplier = stateSupplier;
        this.modelFunction = modelFunction;

        this.actionFunction = actionFunction;
        this.callbackFunction = callbackFunction;
        this.innerFunction = innerFunction;
        this.finalFunction = finalFunction;

        this.threshold = threshold;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }


    /**
     * Builds the detail layout with selector 1. Its parameter order matches detailView's, so the
     * DetailViewModel lands in gateSupplier and the SharedViewModel in stateSupplier.
     */
    public ScreenLambdaFunction2(ViewType primaryModel, PlaylistModel secondaryModel, MyLibraryViewModel tertiaryModel,
                                 DetailViewModel gateSupplier,
                                 PlayerViewModel playerViewModel,
                                 SharedViewModel stateSupplier,
                                 e_2 innerFunction,
                                 W7.c_2 modelFunction,
                                 W7.c_2 actionFunction,
                                 W7.c_2 callbackFunction,
                                 W7.a_2 source,
                                 float threshold,
                                 W7.c_2 finalFunction,
                                 int firstInt, int secondInt) {
        this.selector = 1;

        this.primaryModel = primaryModel;
        this.secondaryModel = secondaryModel;
        this.tertiaryModel = tertiaryModel;
        this.gateSupplier = gateSupplier;

        this.playerViewModel = playerViewModel;
        this.stateSupplier = stateSupplier;
        this.innerFunction = innerFunction;
        this.modelFunction = modelFunction;

        this.actionFunction = actionFunction;
        this.callbackFunction = callbackFunction;
        this.source = source;
        this.threshold = threshold;

        this.finalFunction = finalFunction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // Only the two constructors set the selector, to 0 or 1, so default always means the
        // detail layout.
        switch (selector) {
            case 0: {
                AccountViewModel accountViewModel = (AccountViewModel) primaryModel;

                FreeMemberViewModel freeMemberViewModel = (FreeMemberViewModel) secondaryModel;
                MainProfileViewModel mainProfileViewModel = (MainProfileViewModel) tertiaryModel;

                // These locals shadow the fields, so the call below reads the cast copies rather
                // than the raw fields.
                W7.a_2 source = this.source;
                W7.a_2 gateSupplier = (W7.a_2) this.gateSupplier;
                W7.a_2 stateSupplier = (W7.a_2) this.stateSupplier;
                W7.a_2 modelFunction = (W7.a_2) this.modelFunction;

                W7.a_2 actionFunction = (W7.a_2) this.actionFunction;
                W7.a_2 callbackFunction = (W7.a_2) this.callbackFunction;
                e_2 finalFunction = (e_2) this.finalFunction;
                float threshold = this.threshold;
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;

                V.m_2 $composer = (V.m_2) composerObj;
                // The change flags arrive as an Object and are unboxed here; a null would throw
                // NullPointerException before the view is called.
                int $changed = (Integer) changed;

                // Returns whatever updateAccountView returns, with threshold and both ints passed
                // through unchanged.
                return AccountViewKt.updateAccountView(
                        accountViewModel,
                        playerViewModel,
                        freeMemberViewModel,
                        mainProfileViewModel,
                        source,
                        gateSupplier,
                        stateSupplier,
                        modelFunction,
                        actionFunction,
                        callbackFunction,
                        innerFunction,
                        finalFunction,
                        threshold,
                        firstInt,
                        secondInt,
                        $composer,
                        $changed
                );
            }

            default: {
                ViewType viewType = (ViewType) primaryModel;
                PlaylistModel playlistModel = (PlaylistModel) secondaryModel;
                MyLibraryViewModel myLibraryViewModel = (MyLibraryViewModel) tertiaryModel;
                // In this layout gateSupplier and stateSupplier carry view models rather than
                // suppliers, so they are cast to DetailViewModel and SharedViewModel.
                DetailViewModel detailViewModel = (DetailViewModel) gateSupplier;
                SharedViewModel sharedViewModel = (SharedViewModel) stateSupplier;
                W7.c_2 modelFunction = (W7.c_2) this.modelFunction;
                W7.c_2 actionFunction = (W7.c_2) this.actionFunction;
                W7.c_2 callbackFunction = (W7.c_2) this.callbackFunction;
                W7.c_2 finalFunction = (W7.c_2) this.finalFunction;
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;

                V.m_2 $composer = (V.m_2) composerObj;
                int $changed = (Integer) changed;

                // The argument order mirrors the detail constructor's parameters, with the
                // composer and change flags appended.
                return DetailViewKt.detailView(
                        viewType,
                        playlistModel,
                        myLibraryViewModel,
                        detailViewModel,
                        playerViewModel,
                        sharedViewModel,
                        innerFunction,
                        modelFunction,
                        actionFunction,
                        callbackFunction,
                        source,
                        threshold,
                        finalFunction,
                        firstInt,
                        secondInt,
                        $composer,
                        $changed
                );
            }
        }
    }
}
