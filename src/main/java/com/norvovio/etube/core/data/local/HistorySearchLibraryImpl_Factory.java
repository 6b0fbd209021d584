/*
 * Supplies HistorySearchLibraryImpl instances built from a PreferencesManager that sits behind a
 * provider. create either passes an InstanceSource through b_2.f or keeps a ProviderFactory as
 * given, get resolves that provider and delegates to newInstance, and newInstance can be called
 * directly to skip the provider.
 */
package com.norvovio.etube.core.data.local;

import inject.ProviderFactory;

import provider.InstanceSource;

import android.support.v4.media.session.b_2;

public final class HistorySearchLibraryImpl_Factory implements ProviderFactory {
  private final ProviderFactory preferencesManagerProvider;

  public HistorySearchLibraryImpl_Factory(ProviderFactory preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public HistorySearchLibraryImpl get() {
    // Queries the provider on each call and builds a new object every time; a result that is not a
    // PreferencesManager throws ClassCastException here.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  // Bọc provider bên ngoài thành provider nội bộ.
  public static HistorySearchLibraryImpl_Factory create(
      InstanceSource preferencesManagerProvider) {
    return new HistorySearchLibraryImpl_Factory(b_2.f(preferencesManagerProvider));
  }

  public static HistorySearchLibraryImpl_Factory create(
      ProviderFactory preferencesManagerProvider) {
    return new HistorySearchLibraryImpl_Factory(preferencesManagerProvider);
  }

  public static HistorySearchLibraryImpl newInstance(PreferencesManager preferencesManager) {
    return new HistorySearchLibraryImpl(preferencesManager);
  }
}
