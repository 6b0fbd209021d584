/*
 * Builds FreeMemberViewModel instances for dependency injection. get() pulls a LoginSessionImpl
 * and a Context from the two stored providers on each call and passes them to newInstance, so each
 * get() makes a new view model. The I7.a_2 overload of create first wraps each provider through
 * b_2.f.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels;

import G7.c_2;

import android.content.Context;

import com.norvovio.etube.core.data.local.LoginSessionImpl;

public final class FreeMemberViewModel_Factory implements c_2 {
    private final c_2 contextProvider;
    private final c_2 loginSessionImplProvider;

    /**
     * The session provider comes first and the context provider second, the reverse of the field
     * declaration order.
     */
    public FreeMemberViewModel_Factory(c_2 loginSessionImplProvider, c_2 contextProvider) {
        this.loginSessionImplProvider = loginSessionImplProvider;
        this.contextProvider = contextProvider;
    }

    @Override // G7.c_2
    public FreeMemberViewModel get() {
        // The provider results are cast only here, so a provider of the wrong type fails at get()
        // time with ClassCastException, not when the factory is built.
        return newInstance((LoginSessionImpl) this.loginSessionImplProvider.get(), (Context) this.contextProvider.get());
    }

    public static FreeMemberViewModel_Factory create(I7.a_2 loginSessionImplProvider, I7.a_2 contextProvider) {
        return new FreeMemberViewModel_Factory(android.support.v4.media.session.b_2.f(loginSessionImplProvider), android.support.v4.media.session.b_2.f(contextProvider));
    }

    public static FreeMemberViewModel_Factory create(c_2 loginSessionImplProvider, c_2 contextProvider) {
        return new FreeMemberViewModel_Factory(loginSessionImplProvider, contextProvider);
    }

    public static FreeMemberViewModel newInstance(LoginSessionImpl loginSessionImpl, Context context) {
        return new FreeMemberViewModel(loginSessionImpl, context);
    }
}
