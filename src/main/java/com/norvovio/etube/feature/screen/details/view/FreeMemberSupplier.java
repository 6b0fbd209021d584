/*
 * Defers one of two four-argument actions whose inputs sit in untyped fields. With $id 0 the
 * fields carry a ViewType, a DetailViewModel, a String and a VideoModel for adding a video to a
 * playlist. Any other id expects a FreeMemberViewModel, an Android Context, a List and an a0_2
 * value to purchase the selected package.
 */
package com.norvovio.etube.feature.screen.details.view;

import V.a0_2;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;
import com.norvovio.etube.feature.screen.explore.view.ViewType;
import com.norvovio.etube.feature.screen.premium.view.FreeMemberViewKt;
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel;

import java.util.List;

public final class FreeMemberSupplier
implements Function0 {
    // selects the branch that invoke() runs
    public final int $id;
    public final Object freeMemberViewModel;
    public final Object context;
    public final Object items;
    public final Object sheetState;

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                // The field names do not fit this branch: freeMemberViewModel holds the ViewType,
                // context the DetailViewModel, items the String and sheetState the VideoModel.
                return DetailViewKt.addVideoToPlaylist((ViewType)this.freeMemberViewModel, (DetailViewModel)this.context, (String)this.items, (VideoModel)this.sheetState);
            }
        }
        return FreeMemberViewKt.purchaseSelectedPackage((FreeMemberViewModel)this.freeMemberViewModel, (Context)this.context, (List)this.items, (a0_2)this.sheetState);
    }

    public FreeMemberSupplier(Object freeMemberViewModel, Object context, Object items, Object sheetState, int id) {
        this.$id = id;
        this.freeMemberViewModel = freeMemberViewModel;
        this.context = context;
        this.items = items;
        this.sheetState = sheetState;
    }
}
