/*
 * Bundles three no-argument actions behind one selector: backspace handling in check-email, a
 * search result click, and building an array of field descriptors. count is passed through
 * unchanged for the first two and is the array length for the third.
 */
package com.norvovio.etube.feature.screen.auth.view;

import V.a0_2;

import com.norvovio.etube.feature.screen.search.view.SearchResultViewKt;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

import java.util.ArrayList;

import v8.P;
import v8.t_2;

import W7.a_2;
import W7.c_2;

public final class AuthViewMixedAction implements a_2 {
    public final int selector;
    public final int count;
    public final Object primary;
    public final Object secondary;

    /**
     * This constructor fixes selector 2, so it always builds descriptors from the given name and
     * t_2.
     */
    public AuthViewMixedAction(int count, String primary, t_2 secondary) {
        this.selector = 2;
        this.count = count;
        this.primary = primary;
        this.secondary = secondary;
    }

    public AuthViewMixedAction(Object primary, int count, Object secondary, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.count = count;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return CheckEmailViewKt.handleBackspace(count, (a0_2) primary, (ArrayList) secondary);
            case 1:
                return SearchResultViewKt.onResultItemClick((SearchViewModel) primary, count, (c_2) secondary);
            default:
                String name = (String) primary;
                P arguments = (t_2) secondary;
                int argCount = count;
                // One descriptor per element, named "<name>.<element>"
                t8.f_2[] fieldDescriptors = new t8.f_2[argCount];
                // For name "user" and count 2, the loop yields descriptors named "user." + e[0]
                // and "user." + e[1]. A count of 0 returns an empty array, a negative count throws
                // NegativeArraySizeException, and e must hold at least count entries.
                for (int i = 0; i < argCount; i++) {
                    fieldDescriptors[i] = H8.d_2.h(name + "." + arguments.e[i], t8.j_2.g, new t8.f_2[0]);
                }
                return fieldDescriptors;
        }
    }
}
