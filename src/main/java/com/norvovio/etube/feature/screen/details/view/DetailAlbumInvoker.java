/*
 * A one-argument function that either builds the albums lazy row or updates the search query text.
 * For $id 0, data holds a DetailAlbumUiState and the argument is a v_2 scope. For any other id,
 * data holds a DetailViewModel and the argument is the query String.
 */
package com.norvovio.etube.feature.screen.details.view;

import D.v_2;

import kotlin.jvm.functions.Function1;

import com.norvovio.etube.feature.screen.details.state.DetailAlbumUiState;
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;

public final class DetailAlbumInvoker
implements Function1 {
    // selects the branch that invoke() runs
    public final int $id;
    // a DetailAlbumUiState for branch 0, a DetailViewModel otherwise
    public final Object data;
    /**
     * Despite its name, this holds a Function1 callback that both branches pass on unchanged.
     */
    public final Function1 detailViewModel;

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0: {
                return ChildDetailViewKt$ChildDetailView$1$1$2.invokeLazyRowAlbums((DetailAlbumUiState)this.data, this.detailViewModel, (v_2)arg);
            }
        }
        return DetailViewKt.updateTxtQuery((DetailViewModel)this.data, this.detailViewModel, (String)arg);
    }

    /**
     * The callback comes before data in the parameter list and is stored in detailViewModel.
     */
    public DetailAlbumInvoker(int id, Function1 callback, Object data) {
        this.$id = id;
        this.data = data;
        this.detailViewModel = callback;
    }
}
