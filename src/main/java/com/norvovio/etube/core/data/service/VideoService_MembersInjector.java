/*
 * Fills three fields of a VideoService, namely the ExoPlayer, the PlayerViewModel and the
 * VideoControllerImpl, from three held providers. injectMembers pulls one value from each provider
 * per call and assigns it through a static setter, in the order player, view model, controller.
 * The static setters work without an injector instance, and the untyped injectMembers overload
 * casts its argument so the class can serve through the MemberInjector interface.
 */
package com.norvovio.etube.core.data.service;

import injectfactory.ProviderFactory;

import injectprovider.RawProvider;

import android.support.v4.media.session.b_2;

import androidx.media3.exoplayer.ExoPlayer;

import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

import membersinject.MemberInjector;

public final class VideoService_MembersInjector implements MemberInjector {
  private final ProviderFactory exoPlayerProvider;

  private final ProviderFactory playerViewModelProvider;

  private final ProviderFactory videoControllerImplProvider;

  public VideoService_MembersInjector(ProviderFactory exoPlayerProvider,
      ProviderFactory playerViewModelProvider,
      ProviderFactory videoControllerImplProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.playerViewModelProvider = playerViewModelProvider;
    this.videoControllerImplProvider = videoControllerImplProvider;
  }

  public static MemberInjector create(ProviderFactory exoPlayerProvider,
      ProviderFactory playerViewModelProvider,
      ProviderFactory videoControllerImplProvider) {
    return new VideoService_MembersInjector(exoPlayerProvider, playerViewModelProvider, videoControllerImplProvider);
  }

  public static MemberInjector create(RawProvider exoPlayerProvider,
      RawProvider playerViewModelProvider,
      RawProvider videoControllerImplProvider) {
    return new VideoService_MembersInjector(b_2.f(exoPlayerProvider), b_2.f(playerViewModelProvider), b_2.f(videoControllerImplProvider));
  }

  /**
   * The cast throws ClassCastException if given anything other than a VideoService.
   */
  public void injectMembers(Object instance) {
    injectMembers((VideoService) instance);
  }

  /**
   * Each call asks every provider again, so whether the service gets shared or fresh objects
   * depends on those providers.
   */
  public void injectMembers(VideoService instance) {
    injectExoPlayer(instance, (ExoPlayer) exoPlayerProvider.get());
    injectPlayerViewModel(instance, (PlayerViewModel) playerViewModelProvider.get());
    injectVideoControllerImpl(instance, (VideoControllerImpl) videoControllerImplProvider.get());
  }

  /**
   * Writes the field directly, so VideoService must keep exoPlayer non-private and within this
   * package.
   */
  public static void injectExoPlayer(VideoService instance, ExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  public static void injectPlayerViewModel(VideoService instance, PlayerViewModel playerViewModel) {
    instance.playerViewModel = playerViewModel;
  }

  public static void injectVideoControllerImpl(VideoService instance,
      VideoControllerImpl videoControllerImpl) {
    instance.videoControllerImpl = videoControllerImpl;
  }
}
