/*
 * Passes a k_2 argument, together with the stored SharedViewModel, to one of two bottom-sheet
 * openers: the first for id 0 and the alternate for any other id.
 */
package com.norvovio.etube.feature.screen.details.view;

import J7.k_2;
import kotlin.jvm.functions.Function1;

import com.norvovio.etube.core.viewmodels.SharedViewModel;

public final class SharedChildDetailInvoker
implements Function1 {
    /**
     * Despite its name, this holds the SharedViewModel given to the constructor.
     */
    public final SharedViewModel playerViewModel;
    // selects the branch that invoke() runs
    public final int $id;

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0: {
                return ChildDetailViewKt$ChildDetailView$1$1$1.openBottomSheetFromShared(this.playerViewModel, (k_2)arg);
            }
        }
        return ChildDetailViewKt$ChildDetailView$1$1$1.openBottomSheetFromSharedAlt(this.playerViewModel, (k_2)arg);
    }

    public SharedChildDetailInvoker(SharedViewModel sharedViewModel, int id) {
        this.$id = id;
        this.playerViewModel = sharedViewModel;
    }
}
