/*
 * Produces PreferencesManager objects from a Context supplied by a stored provider; create picks
 * how that provider is obtained, and get hands the resolved Context to newInstance.
 */
package com.norvovio.etube.core.data.local;

import inject.ProviderFactory;

import provider.InstanceSource;

import android.content.Context;
import android.support.v4.media.session.b_2;

public final class PreferencesManager_Factory implements ProviderFactory {
  private final ProviderFactory contextProvider;

  public PreferencesManager_Factory(ProviderFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // Resolves the provider on each call and constructs a fresh PreferencesManager; the result
    // must be a Context, or the cast throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  // Bọc provider bên ngoài thành provider nội bộ.
  public static PreferencesManager_Factory create(InstanceSource contextProvider) {
    return new PreferencesManager_Factory(b_2.f(contextProvider));
  }

  public static PreferencesManager_Factory create(ProviderFactory contextProvider) {
    return new PreferencesManager_Factory(contextProvider);
  }

  public static PreferencesManager newInstance(Context context) {
    return new PreferencesManager(context);
  }
}
