/*
 * Builds a LyricsViewModel on demand by taking a Context from its provider on each get call, so
 * every call makes a new view model.
 */
package com.norvovio.etube.feature.screen.player.viewmodels;

import android.content.Context;

import factory.ProviderFactory;

import provider.InstanceProvider;

public final class LyricsViewModel_Factory implements ProviderFactory {
    private final ProviderFactory contextProvider;

    public LyricsViewModel_Factory(ProviderFactory contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * This overload takes an InstanceProvider and passes it through b_2.f to get the
     * ProviderFactory the constructor takes.
     */
    public static LyricsViewModel_Factory create(InstanceProvider contextProvider) {
        return new LyricsViewModel_Factory(android.support.v4.media.session.b_2.f(contextProvider));
    }

    public static LyricsViewModel_Factory create(ProviderFactory contextProvider) {
        return new LyricsViewModel_Factory(contextProvider);
    }

    /**
     * Static, so a LyricsViewModel can be built straight from a Context without a provider.
     */
    public static LyricsViewModel newInstance(Context context) {
        return new LyricsViewModel(context);
    }

    @Override // factory.ProviderFactory
    public LyricsViewModel get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
