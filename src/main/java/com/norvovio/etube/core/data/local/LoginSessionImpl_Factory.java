/*
 * Builds LoginSessionImpl objects from a PreferencesManager taken from a stored provider. Both
 * create overloads end with a ProviderFactory field, the InstanceSource one by way of b_2.f, and
 * get and newInstance share the same construction step.
 */
package com.norvovio.etube.core.data.local;

import inject.ProviderFactory;

import provider.InstanceSource;

import android.support.v4.media.session.b_2;

public final class LoginSessionImpl_Factory implements ProviderFactory {
  private final ProviderFactory preferencesManagerProvider;

  public LoginSessionImpl_Factory(ProviderFactory preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LoginSessionImpl get() {
    // The provider is asked again on every get, and each call returns a newly constructed
    // LoginSessionImpl; a non-PreferencesManager result fails the cast.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  // Bọc provider bên ngoài thành provider nội bộ.
  public static LoginSessionImpl_Factory create(
      InstanceSource preferencesManagerProvider) {
    return new LoginSessionImpl_Factory(b_2.f(preferencesManagerProvider));
  }

  public static LoginSessionImpl_Factory create(
      ProviderFactory preferencesManagerProvider) {
    return new LoginSessionImpl_Factory(preferencesManagerProvider);
  }

  public static LoginSessionImpl newInstance(PreferencesManager preferencesManager) {
    return new LoginSessionImpl(preferencesManager);
  }
}
