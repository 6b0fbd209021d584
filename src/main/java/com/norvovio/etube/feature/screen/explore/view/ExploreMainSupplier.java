/*
 * Binds an o_2 object to a code. A no-argument invoke then passes that object to one of seven
 * explore navigation helpers and returns the helper's result.
 */
package com.norvovio.etube.feature.screen.explore.view;

import W7.a_2;

import r3.o_2;

public final class ExploreMainSupplier implements a_2 {
    public final int type;
    public final o_2 context;

    public ExploreMainSupplier(o_2 navController, int i) {
        this.type = i;
        this.context = navController;
    }

    @Override // W7.a_2
    public final Object invoke() {
        // Codes 0–2 go to helpers in nested ExploreMain and ExploreView classes, 3 goes back, and
        // 4–5 open songs and all artists. Code 6 and every other code open recent play.
        switch (this.type) {
            case 0:
                return ExploreMainKt$ExploreMain$10.onNavigate(this.context);
            case 1:
                return ExploreMainKt$ExploreMain$12.onNavigate(this.context);
            case 2:
                return ExploreViewKt$ExploreView$1$1$1.onNavigate(this.context);
            case 3:
                return ExploreMainKt.onBack(this.context);
            case 4:
                return ExploreMainKt.openSongs(this.context);
            case 5:
                return ExploreMainKt.openSeeAllArtists(this.context);
            default:
                return ExploreMainKt.openRecentPlay(this.context);
        }
    }
}
