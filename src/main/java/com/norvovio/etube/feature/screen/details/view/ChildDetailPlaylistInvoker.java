/*
 * Puts three two-argument callbacks behind one type chosen by $id. Ids 0 and 1 treat the target as
 * a Function2 and the arguments as a Boolean and a PlaylistModel for the favourite handlers. Any
 * other id treats the target as a SharedViewModel and the arguments as a String and a Boolean for
 * the toast helper.
 */
package com.norvovio.etube.feature.screen.details.view;

import kotlin.jvm.functions.Function2;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;

public final class ChildDetailPlaylistInvoker
implements Function2 {
    // selects the branch that invoke() runs
    public final int $id;
    // a Function2 for branches 0 and 1, a SharedViewModel otherwise
    public final Object playerViewModel;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$id) {
            case 0: {
                return ChildDetailViewKt$ChildDetailView$1$1$1.invokeSelectedPlaylistFavourite((Function2)this.playerViewModel, (Boolean)first, (PlaylistModel)second);
            }
            case 1: {
                return ChildDetailViewKt$ChildDetailView$1$1$1.invokeFavouriteAlbumSelect((Function2)this.playerViewModel, (Boolean)first, (PlaylistModel)second);
            }
        }
        // Reached for every id except 0 and 1. The argument types change here, so the String must
        // come first and the Boolean second.
        return DetailViewKt.showToast((SharedViewModel)this.playerViewModel, (String)first, (Boolean)second);
    }

    public ChildDetailPlaylistInvoker(int id, Object target) {
        this.$id = id;
        this.playerViewModel = target;
    }
}
