/*
 * Builds SharedViewModel instances from three providers: a video controller, a player view model
 * and a login session. The constructor only stores the providers. Each get call asks all three for
 * a value at that moment, casts each value to its concrete type and passes them to newInstance, so
 * the factory itself holds no built instance. The two static create overloads are the entry
 * points.
 */
package com.norvovio.etube.core.viewmodels;

import di.ProviderFactory;

import providers.InstanceProvider;

import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.local.LoginSessionImpl;
import com.norvovio.etube.core.data.service.VideoControllerImpl;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class SharedViewModel_Factory implements ProviderFactory {
  /**
   * get casts this provider's value to VideoControllerImpl, so a provider of another type fails
   * with ClassCastException only when get runs.
   */
  private final ProviderFactory videoControllerImplProvider;

  private final ProviderFactory playerViewModelProvider;

  private final ProviderFactory loginSessionImplProvider;

  public SharedViewModel_Factory(ProviderFactory videoControllerImplProvider,
      ProviderFactory playerViewModelProvider,
      ProviderFactory loginSessionImplProvider) {
    this.videoControllerImplProvider = videoControllerImplProvider;
    this.playerViewModelProvider = playerViewModelProvider;
    this.loginSessionImplProvider = loginSessionImplProvider;
  }

  @Override
  public SharedViewModel get() {
    // Providers are asked in constructor order (video controller, player view model, login
    // session), and each call builds a new SharedViewModel.
    return newInstance((VideoControllerImpl) videoControllerImplProvider.get(), (PlayerViewModel) playerViewModelProvider.get(), (LoginSessionImpl) loginSessionImplProvider.get());
  }

  // Wraps each given provider before building the factory.
  public static SharedViewModel_Factory create(
      InstanceProvider videoControllerImplProvider,
      InstanceProvider playerViewModelProvider,
      InstanceProvider loginSessionImplProvider) {
    return new SharedViewModel_Factory(b_2.f(videoControllerImplProvider), b_2.f(playerViewModelProvider), b_2.f(loginSessionImplProvider));
  }

  /**
   * Overload for callers that already hold ProviderFactory values; they are stored as given.
   */
  public static SharedViewModel_Factory create(
      ProviderFactory videoControllerImplProvider,
      ProviderFactory playerViewModelProvider,
      ProviderFactory loginSessionImplProvider) {
    return new SharedViewModel_Factory(videoControllerImplProvider, playerViewModelProvider, loginSessionImplProvider);
  }

  /**
   * get and any direct caller build the view model through this single constructor call.
   */
  public static SharedViewModel newInstance(VideoControllerImpl videoControllerImpl,
      PlayerViewModel playerViewModel, LoginSessionImpl loginSessionImpl) {
    return new SharedViewModel(videoControllerImpl, playerViewModel, loginSessionImpl);
  }
}
