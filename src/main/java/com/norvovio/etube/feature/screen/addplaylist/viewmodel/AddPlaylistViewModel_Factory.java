/*
 * Builds AddPlaylistViewModel instances from a Context taken from the held provider. Each get()
 * asks the provider again and casts the result to Context, so every call yields a new view model.
 */
package com.norvovio.etube.feature.screen.addplaylist.viewmodel;

import G7.c_2;

import android.content.Context;
import android.support.v4.media.session.b_2;

public final class AddPlaylistViewModel_Factory implements c_2 {
    private final c_2 contextProvider;

    public AddPlaylistViewModel_Factory(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AddPlaylistViewModel get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static AddPlaylistViewModel_Factory create(c_2 contextProvider) {
        return new AddPlaylistViewModel_Factory(contextProvider);
    }

    public static AddPlaylistViewModel newInstance(Context context) {
        return new AddPlaylistViewModel(context);
    }

    /**
     * This overload first passes the I7.a_2 argument through b_2.f, then builds the factory the
     * same way as the other create.
     */
    public static AddPlaylistViewModel_Factory create(I7.a_2 contextProvider) {
        return new AddPlaylistViewModel_Factory(b_2.f(contextProvider));
    }
}
