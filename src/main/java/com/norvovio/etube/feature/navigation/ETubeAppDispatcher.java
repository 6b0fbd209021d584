/*
 * Exposes eight one-argument navigation helpers through one function type and picks the helper by
 * the integer given at construction. Codes 0, 1, 4, 5 and 6 declare the membership, code, email,
 * video and date route arguments on an ArgumentBuilder. Codes 2 and 3 build fade and slide
 * transition specs from a TransitionScope. Any other code goes to declareNameArgument.
 */
package com.norvovio.etube.feature.navigation;

import functions.OneArgFunction;

import routing.ArgumentBuilder;

import animation.TransitionScope;

/** Runs one of the one-argument navigation helpers, chosen by {@code input}. */
public final class ETubeAppDispatcher implements OneArgFunction {
    public ETubeAppDispatcher(int in) {
        input = in;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the value of the code matters, not the order of the cases. The argument is cast
        // inside each case, so passing a TransitionScope for an argument code throws
        // ClassCastException.
        switch (input) {
            case 4:
                return ETubeAppKt.declareEmailArgument((ArgumentBuilder) obj);
            case 3:
                return ETubeAppKt.slideTransitionSpec((TransitionScope) obj);
            case 1:
                return ETubeAppKt.declareCodeArgument((ArgumentBuilder) obj);
            default:
                return ETubeAppKt.declareNameArgument((ArgumentBuilder) obj);
            case 6:
                return ETubeAppKt.declareDateArgument((ArgumentBuilder) obj);
            case 2:
                return ETubeAppKt.fadeTransitionSpec((TransitionScope) obj);
            case 5:
                return ETubeAppKt.declareVideoArgument((ArgumentBuilder) obj);
            case 0:
                return ETubeAppKt.declareMembershipArgument((ArgumentBuilder) obj);
        }
    }

    public final int input;
}
