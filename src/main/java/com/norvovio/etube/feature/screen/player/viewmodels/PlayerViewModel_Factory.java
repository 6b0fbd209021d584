/*
 * Creates PlayerViewModel instances from four providers: a video controller, an ExoPlayer, a login
 * session and a Context. The factory keeps only the providers; each get call asks every provider
 * for a current value and passes all four to newInstance, which builds a new view model. The
 * InstanceProvider overload of create first passes each provider through b_2.f, so both entry
 * points reach the same constructor.
 */
package com.norvovio.etube.feature.screen.player.viewmodels;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.norvovio.etube.core.data.local.LoginSessionImpl;
import com.norvovio.etube.core.data.service.VideoControllerImpl;

import factory.ProviderFactory;

import provider.InstanceProvider;

public final class PlayerViewModel_Factory implements ProviderFactory {
    private final ProviderFactory contextProvider;
    private final ProviderFactory exoPlayerProvider;
    private final ProviderFactory loginSessionImplProvider;
    private final ProviderFactory videoControllerImplProvider;

    /**
     * Parameters run controller, player, session, context, which differs from the field
     * declaration order; all four share one type, so a swapped call still compiles.
     */
    public PlayerViewModel_Factory(ProviderFactory videoControllerImplProvider, ProviderFactory exoPlayerProvider, ProviderFactory loginSessionImplProvider, ProviderFactory contextProvider) {
        this.videoControllerImplProvider = videoControllerImplProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.loginSessionImplProvider = loginSessionImplProvider;
        this.contextProvider = contextProvider;
    }

    public static PlayerViewModel_Factory create(InstanceProvider videoControllerImplProvider, InstanceProvider exoPlayerProvider, InstanceProvider loginSessionImplProvider, InstanceProvider contextProvider) {
        return new PlayerViewModel_Factory(android.support.v4.media.session.b_2.f(videoControllerImplProvider), android.support.v4.media.session.b_2.f(exoPlayerProvider), android.support.v4.media.session.b_2.f(loginSessionImplProvider), android.support.v4.media.session.b_2.f(contextProvider));
    }

    public static PlayerViewModel_Factory create(ProviderFactory videoControllerImplProvider, ProviderFactory exoPlayerProvider, ProviderFactory loginSessionImplProvider, ProviderFactory contextProvider) {
        return new PlayerViewModel_Factory(videoControllerImplProvider, exoPlayerProvider, loginSessionImplProvider, contextProvider);
    }

    public static PlayerViewModel newInstance(VideoControllerImpl videoControllerImpl, ExoPlayer exoPlayer, LoginSessionImpl loginSessionImpl, Context context) {
        return new PlayerViewModel(videoControllerImpl, exoPlayer, loginSessionImpl, context);
    }

    @Override // factory.ProviderFactory
    public PlayerViewModel get() {
        // Each provider value is cast to the type newInstance expects, so a provider that returns
        // another type fails here with ClassCastException.
        return newInstance((VideoControllerImpl) this.videoControllerImplProvider.get(), (ExoPlayer) this.exoPlayerProvider.get(), (LoginSessionImpl) this.loginSessionImplProvider.get(), (Context) this.contextProvider.get());
    }
}
