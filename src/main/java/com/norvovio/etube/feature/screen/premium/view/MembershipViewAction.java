/*
 * Stores the arguments of a composable call so that it can be rerun as a two-argument function.
 * invoke receives a composer (m_2) and an Integer, then calls the cancel-membership or free-member
 * lambda with the stored view model, the callback and two int flags. caseId 0 picks the cancel
 * view and any other value picks the free-member view.
 */
package com.norvovio.etube.feature.screen.premium.view;

import V.m_2;

import W7.e_2;

import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel;

// Recomposes either the cancel-membership or the free-member view, chosen by caseId
public final class MembershipViewAction implements e_2 {
    public final int caseId;
    public final W7.a_2 callback;
    public final FreeMemberViewModel viewModel;
    /**
     * changed and defaults go unchanged to the chosen lambda, together with the incoming Integer.
     */
    public final int changed;
    public final int defaults;

    @Override // W7.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // obj must be an m_2 and obj2 an Integer, or the casts throw ClassCastException. A
                // null obj2 throws NullPointerException when it is unboxed.
                return CancelMembershipViewKt.CancelMembershipView$lambda$2(this.viewModel, this.callback, this.changed, this.defaults, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return FreeMemberViewKt.FreeMemberView$lambda$17(this.viewModel, this.callback, this.changed, this.defaults, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The arguments come in this order: view model, callback, changed, defaults, then caseId last.
     */
    public MembershipViewAction(FreeMemberViewModel freeMemberViewModel, W7.a_2 clickCallback, int i, int i2, int i3) {
        this.caseId = i3;
        this.viewModel = freeMemberViewModel;
        this.callback = clickCallback;
        this.changed = i;
        this.defaults = i2;
    }
}
