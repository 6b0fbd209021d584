/*
 * Creates RecentSearchImpl objects from a PreferencesManager obtained through a provider. The
 * InstanceSource overload of create routes its argument through b_2.f first, the ProviderFactory
 * overload keeps it as given, and newInstance builds the object with no provider at all.
 */
package com.norvovio.etube.core.data.local;

import inject.ProviderFactory;

import provider.InstanceSource;

import android.support.v4.media.session.b_2;

public final class RecentSearchImpl_Factory implements ProviderFactory {
  private final ProviderFactory preferencesManagerProvider;

  public RecentSearchImpl_Factory(ProviderFactory preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public RecentSearchImpl get() {
    // Every call queries the provider and constructs a new RecentSearchImpl; a provider result
    // that is not a PreferencesManager throws ClassCastException.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  // Bọc provider bên ngoài thành provider nội bộ.
  public static RecentSearchImpl_Factory create(
      InstanceSource preferencesManagerProvider) {
    return new RecentSearchImpl_Factory(b_2.f(preferencesManagerProvider));
  }

  public static RecentSearchImpl_Factory create(
      ProviderFactory preferencesManagerProvider) {
    return new RecentSearchImpl_Factory(preferencesManagerProvider);
  }

  public static RecentSearchImpl newInstance(PreferencesManager preferencesManager) {
    return new RecentSearchImpl(preferencesManager);
  }
}
