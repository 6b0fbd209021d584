/*
 * Casts its argument to E.o_2 and, by code, returns fullLineSpan for 0, headerSpan for 1, or
 * footerSpan for any other code.
 */
package com.norvovio.etube.feature.screen.explore.view;

import E.o_2;

import W7.c_2;

public final class SeeAllStateFunction implements c_2 {
    public final int type;

    public SeeAllStateFunction(int i) {
        this.type = i;
    }

    @Override // W7.c_2
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return SeeAllViewKt.fullLineSpan((o_2) obj);
            case 1:
                return SeeAllViewKt.headerSpan((o_2) obj);
            default:
                return SeeAllViewKt.footerSpan((o_2) obj);
        }
    }
}
