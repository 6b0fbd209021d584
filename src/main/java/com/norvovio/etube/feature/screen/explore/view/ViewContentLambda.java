/*
 * Captures the arguments of one of two composable content functions so they can be run later with
 * a Composer and flags. The first constructor sets kind 0 and stores see-all arguments. The second
 * sets kind 1 and stores search arguments in the same generic fields. invoke unboxes the flags and
 * forwards everything in stored order to SeeAllViewKt.seeAllContent or
 * ChildSearchViewKt.childSearchContent.
 */
package com.norvovio.etube.feature.screen.explore.view;

import com.norvovio.etube.feature.screen.explore.viewmodels.SeeAllViewModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;
import com.norvovio.etube.feature.screen.search.view.ChildSearchViewKt;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

public final class ViewContentLambda implements functions.TwoArgFunction {
    public final int kind;

    /**
     * For kind 0, tertiary holds the SeeAllViewModel and lastCallback holds the ClickCallback.
     * invoke casts both back to those types.
     */
    public ViewContentLambda(ViewType viewType, String text, SeeAllViewModel seeAllViewModel, functions.OneArgFunction oneArgFunction, functions.OneArgFunction oneArgFunction2, functions.ClickCallback clickCallback, float size, int changed) {
        kind = 0;
        this.primary = viewType;
        this.secondary = text;
        this.tertiary = seeAllViewModel;
        this.firstCallback = oneArgFunction;
        this.secondCallback = oneArgFunction2;
        this.lastCallback = clickCallback;
        this.size = size;
        this.changed = changed;
    }

    /**
     * For kind 1, the third and fourth OneArgFunction go into tertiary and lastCallback, so these
     * fields hold different things than for kind 0. invoke casts both back to OneArgFunction.
     */
    public ViewContentLambda(SearchViewModel searchViewModel, PlayerViewModel playerViewModel, functions.OneArgFunction oneArgFunction, functions.OneArgFunction oneArgFunction2, functions.OneArgFunction oneArgFunction3, functions.OneArgFunction oneArgFunction4, float size, int changed) {
        kind = 1;
        this.primary = searchViewModel;
        this.secondary = playerViewModel;
        this.firstCallback = oneArgFunction;
        this.secondCallback = oneArgFunction2;
        this.tertiary = oneArgFunction3;
        this.lastCallback = oneArgFunction4;
        this.size = size;
        this.changed = changed;
    }
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final functions.OneArgFunction firstCallback;
    public final functions.OneArgFunction secondCallback;
    /**
     * Typed as lambda.BaseFunction so it can hold either a ClickCallback for kind 0 or a
     * OneArgFunction for kind 1.
     */
    public final lambda.BaseFunction lastCallback;
    public final float size;
    /**
     * Passed through as-is to the content function, next to the per-call flags.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(kind) {
            case 0:
                // flags must be a non-null Integer. A null or any other type fails at the cast or
                // the unboxing.
                return SeeAllViewKt.seeAllContent((ViewType) this.primary, (String) this.secondary, (SeeAllViewModel) this.tertiary, this.firstCallback, this.secondCallback, (functions.ClickCallback) this.lastCallback, this.size, this.changed, (runtime.Composer)composer, ((Integer)flags).intValue());
            default:
                return ChildSearchViewKt.childSearchContent((SearchViewModel) this.primary, (PlayerViewModel) this.secondary, this.firstCallback, this.secondCallback, (functions.OneArgFunction) this.tertiary, (functions.OneArgFunction) this.lastCallback, this.size, this.changed, (runtime.Composer)composer, ((Integer)flags).intValue());
        }
    }
}
