/*
 * Hilt module that builds the app-wide objects in the singleton component: the audio attributes
 * feed the ExoPlayer, which goes with the video controller, login session and application context
 * into the PlayerViewModel, while PreferencesManager backs search history. Providers marked
 * @Singleton build one instance per component. The two search-history providers are unscoped and
 * build a new HistorySearchImpl on every injection.
 */
package com.norvovio.etube.core.di

import android.content.Context
import android.util.Log

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer

import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.data.local.search.HistorySearchImpl
import com.norvovio.etube.core.data.local.search.HistorySearchInterface
import com.norvovio.etube.core.data.service.VideoControllerImpl
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * One PlayerViewModel for the app: SharedViewModel, VideoService and the player screens share its
     * play queue, the singleton player and the controller.
     */
    @Provides
    @Singleton
    fun providePlayerViewModel(
        videoControllerImpl: VideoControllerImpl,
        exoPlayer: ExoPlayer,
        loginSessionImpl: LoginSessionImpl,
        @ApplicationContext context: Context
    ): PlayerViewModel {
        return PlayerViewModel(videoControllerImpl, exoPlayer, loginSessionImpl, context)
    }

    @Provides
    @Singleton
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes
    ): ExoPlayer {
        // Because of @Singleton this runs once per component, so the log marks when the shared
        // player is built.
        Log.d("Hilt", "ExoPlayer được khởi tạo lại")
        return ExoPlayer.Builder(context).build().apply {
            // Passing true lets the player handle audio focus itself, so it reacts when another
            // app takes focus.
            setAudioAttributes(audioAttributes, true)
            // Pauses playback when audio output becomes noisy, as when headphones are unplugged.
            setHandleAudioBecomingNoisy(true)
        }
    }

    @Provides
    @Singleton
    fun providePreferencesManager(@ApplicationContext context: Context): PreferencesManager {
        return PreferencesManager(context)
    }

    /**
     * Unscoped, so each request for the interface gets its own HistorySearchImpl, not shared with
     * the concrete binding below; only the underlying PreferencesManager is common to them.
     */
    @Provides
    fun provideSearchBarHistory(preferencesManager: PreferencesManager): HistorySearchInterface {
        return HistorySearchImpl(preferencesManager)
    }

    @Provides
    fun provideHistorySearchImpl(preferencesManager: PreferencesManager): HistorySearchImpl {
        return HistorySearchImpl(preferencesManager = preferencesManager)
    }

    @Provides
    @Singleton
    fun provideAudioAttributes(): AudioAttributes {
        // Music content with media usage; consumed only by provideExoPlayer.
        return AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
    }

    @Provides
    @Singleton
    fun provideVideoControllerImpl(@ApplicationContext context: Context): VideoControllerImpl {
        return VideoControllerImpl(context)
    }
}
