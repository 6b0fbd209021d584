/*
 * Builds SearchViewModel instances from six dependency providers. The constructor stores the
 * providers, and the two create overloads build a factory either from providers directly or from
 * InstanceProvider values wrapped one by one. Each get call asks every provider for a value, casts
 * it to its expected type and passes all six to newInstance, which builds a new SearchViewModel,
 * so nothing is cached here. The order history read, history add, history remove, recent search,
 * login session, context is the same in the constructor, both create methods, newInstance and get.
 */
package com.norvovio.etube.feature.screen.search.viewmodels;

import android.content.Context;
import android.support.v4.media.session.b_2;

import di.ProviderFactory;

import inject.InstanceProvider;

import com.norvovio.etube.core.data.local.LoginSessionImpl;
import com.norvovio.etube.core.data.local.RecentSearchImpl;
import com.norvovio.etube.core.data.local.search.usecase.AddItemHistoryUseCase;
import com.norvovio.etube.core.data.local.search.usecase.GetHistoryUseCase;
import com.norvovio.etube.core.data.local.search.usecase.RemoveItemHistoryUseCase;

public final class SearchViewModel_Factory implements ProviderFactory {
    private final ProviderFactory addItemHistoryUseCaseProvider;
    private final ProviderFactory contextProvider;
    private final ProviderFactory getHistoryUseCaseProvider;
    private final ProviderFactory loginSessionImplProvider;
    private final ProviderFactory recentSearchImplProvider;
    private final ProviderFactory removeItemHistoryUseCaseProvider;

    /**
     * Parameters are positional and all share the ProviderFactory type, so a swapped pair compiles
     * and only fails when get casts the wrong object.
     */
    public SearchViewModel_Factory(ProviderFactory providerFactory, ProviderFactory providerFactory2, ProviderFactory providerFactory3, ProviderFactory providerFactory4, ProviderFactory providerFactory5, ProviderFactory providerFactory6) {
        this.getHistoryUseCaseProvider = providerFactory;
        this.addItemHistoryUseCaseProvider = providerFactory2;
        this.removeItemHistoryUseCaseProvider = providerFactory3;
        this.recentSearchImplProvider = providerFactory4;
        this.loginSessionImplProvider = providerFactory5;
        this.contextProvider = providerFactory6;
    }

    public static SearchViewModel_Factory create(InstanceProvider getHistoryUseCaseProvider, InstanceProvider addItemHistoryUseCaseProvider, InstanceProvider removeItemHistoryUseCaseProvider, InstanceProvider recentSearchImplProvider, InstanceProvider loginSessionImplProvider, InstanceProvider contextProvider) {
        // Wraps each InstanceProvider in the same order before passing them to the constructor.
        return new SearchViewModel_Factory(b_2.f(getHistoryUseCaseProvider), b_2.f(addItemHistoryUseCaseProvider), b_2.f(removeItemHistoryUseCaseProvider), b_2.f(recentSearchImplProvider), b_2.f(loginSessionImplProvider), b_2.f(contextProvider));
    }

    public static SearchViewModel_Factory create(ProviderFactory getHistoryUseCaseProvider, ProviderFactory addItemHistoryUseCaseProvider, ProviderFactory removeItemHistoryUseCaseProvider, ProviderFactory recentSearchImplProvider, ProviderFactory loginSessionImplProvider, ProviderFactory contextProvider) {
        return new SearchViewModel_Factory(getHistoryUseCaseProvider, addItemHistoryUseCaseProvider, removeItemHistoryUseCaseProvider, recentSearchImplProvider, loginSessionImplProvider, contextProvider);
    }

    public static SearchViewModel newInstance(GetHistoryUseCase ghuc, AddItemHistoryUseCase aihuc, RemoveItemHistoryUseCase rihuc, RecentSearchImpl recentSearchImpl, LoginSessionImpl loginSessionImpl, Context context) {
        return new SearchViewModel(ghuc, aihuc, rihuc, recentSearchImpl, loginSessionImpl, context);
    }

    @Override // di.ProviderFactory
    public SearchViewModel get() {
        // All six values are fetched and cast before the constructor runs. A provider that returns
        // the wrong type therefore makes get throw ClassCastException before any view model is
        // built.
        return newInstance((GetHistoryUseCase) this.getHistoryUseCaseProvider.get(), (AddItemHistoryUseCase) this.addItemHistoryUseCaseProvider.get(), (RemoveItemHistoryUseCase) this.removeItemHistoryUseCaseProvider.get(), (RecentSearchImpl) this.recentSearchImplProvider.get(), (LoginSessionImpl) this.loginSessionImplProvider.get(), (Context) this.contextProvider.get());
    }
}
