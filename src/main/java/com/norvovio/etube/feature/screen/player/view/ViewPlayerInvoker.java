/*
 * A click callback that uses one captured target to forward to one of three handlers: two wrap
 * another ClickCallback and one reads a PagingState.
 */
package com.norvovio.etube.feature.screen.player.view;

import pager.PagingState;

import functions.ClickCallback;

public final class ViewPlayerInvoker implements ClickCallback {

    public final int selector;
    public final Object target;

    public ViewPlayerInvoker(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        // Selectors 0 and 1 need a ClickCallback target, and any other value needs a PagingState;
        // the cast happens at call time, not at construction.
        switch (i) {
            case 0:
                return CollapsePlayerKt.invokeClick((ClickCallback) obj);
            case 1:
                return TopBarPlayerKt.runBackAction((ClickCallback) obj);
            default:
                return VideoPlayerKt$VideoPlayer$1$1$1$1$1$1.currentPageIndex((PagingState) obj);
        }
    }
}
