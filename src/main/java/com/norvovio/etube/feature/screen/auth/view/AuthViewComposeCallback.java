/*
 * Captures a navigator, a ForgotPasswordViewModel, an email, content and two int values so a
 * screen can be drawn again with the same inputs. invoke supplies only the composer and the
 * changed value. Selector 0 redraws the check-email view, 1 the forgot-password view, and any
 * other value the reset-password view.
 */
package com.norvovio.etube.feature.screen.auth.view;

import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel;

import V.m_2;

import W7.e_2;

import r3.o_2;

// Recomposes one of the password screens with the captured arguments
public final class AuthViewComposeCallback implements e_2 {
    public final int selector;
    public final o_2 navigator;
    public final ForgotPasswordViewModel model;
    public final String email;
    public final e_2 content;
    public final int bits1;
    public final int bits2;

    public AuthViewComposeCallback(o_2 navigator, ForgotPasswordViewModel model, String email, e_2 content, int bits1, int bits2, int selector) {
        this.selector = selector;
        this.navigator = navigator;
        this.model = model;
        this.email = email;
        this.content = content;
        this.bits1 = bits1;
        this.bits2 = bits2;
    }

    /**
     * Takes the same fields with email and model swapped in the argument list. It always sets
     * selector 2, which reaches the default branch and so the reset-password view.
     */
    public AuthViewComposeCallback(o_2 navigator, String email, ForgotPasswordViewModel model, e_2 content, int bits1, int bits2) {
        this.selector = 2;
        this.navigator = navigator;
        this.email = email;
        this.model = model;
        this.content = content;
        this.bits1 = bits1;
        this.bits2 = bits2;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (selector) {
            case 0:
                m_2 composer = (m_2) value1;
                // The second argument must be an Integer. Unboxing a null here throws
                // NullPointerException before any view function is called.
                int changed = (Integer) value2;
                return CheckEmailViewKt.updateCheckEmailView(this.navigator, this.model, this.email, this.content, this.bits1, this.bits2, composer, changed);
            case 1:
                m_2 composer2 = (m_2) value1;
                int changed2 = (Integer) value2;
                return ForgotPasswordViewKt.updateForgotPasswordView(this.navigator, this.model, this.email, this.content, this.bits1, this.bits2, composer2, changed2);
            default:
                m_2 composer3 = (m_2) value1;
                int changed3 = (Integer) value2;
                return ResetPasswordViewKt.renderResetPasswordView(this.navigator, this.model, this.email, this.content, this.bits1, this.bits2, composer3, changed3);
        }
    }
}
