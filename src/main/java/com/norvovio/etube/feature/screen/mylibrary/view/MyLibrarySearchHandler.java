/*
 * Adapts a one-argument callback to one of two search steps. kind 0 adds search-history items,
 * using the list and two c_2 callbacks held in the fields plus the v_2 argument. Any other kind
 * submits the String argument through MyLibraryViewKt.submitSearch, together with the view model,
 * m0.f_2 and Z0_2 held in the fields.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import D.v_2;

import H0.Z0_2;

import W7.c_2;

import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;

import java.util.List;

public final class MyLibrarySearchHandler implements c_2 {
    public final int kind;
    /**
     * Holds a List for kind 0 and a MyLibraryViewModel otherwise. The second and third fields
     * likewise switch between c_2 callbacks and the m0.f_2 and Z0_2 values.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MyLibrarySearchHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                return MyLibrarySearchViewKt.addSearchHistoryItems((List) this.first, (c_2) this.second, (c_2) this.third, (v_2) obj);
            }
            default: {
                return MyLibraryViewKt.submitSearch((MyLibraryViewModel) this.first, (m0.f_2) this.second, (Z0_2) this.third, (String) obj);
            }
        }
    }
}
