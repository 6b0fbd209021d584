/*
 * Builds an AddItemHistoryUseCase on demand from a supplier of HistorySearchInterface. The factory
 * holds that supplier, and each get() call pulls the dependency from it, casts it and hands it to
 * the static newInstance, so a new use case is created per call. The two create overloads accept
 * either a ProviderFactory directly or a RawProvider, which is first passed through b_2.f.
 */
package com.norvovio.etube.core.data.local.search.usecase;

import injectfactory.ProviderFactory;

import injectprovider.RawProvider;

import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.local.search.HistorySearchInterface;

public final class AddItemHistoryUseCase_Factory implements ProviderFactory {
  private final ProviderFactory historySearchInterfaceProvider;

  public AddItemHistoryUseCase_Factory(
      ProviderFactory historySearchInterfaceProvider) {
    this.historySearchInterfaceProvider = historySearchInterfaceProvider;
  }

  @Override
  public AddItemHistoryUseCase get() {
    return newInstance((HistorySearchInterface) historySearchInterfaceProvider.get());
  }

  public static AddItemHistoryUseCase_Factory create(
      ProviderFactory historySearchInterfaceProvider) {
    return new AddItemHistoryUseCase_Factory(historySearchInterfaceProvider);
  }

  public static AddItemHistoryUseCase_Factory create(
      RawProvider historySearchInterfaceProvider) {
    return new AddItemHistoryUseCase_Factory(b_2.f(historySearchInterfaceProvider));
  }

  public static AddItemHistoryUseCase newInstance(HistorySearchInterface historySearchInterface) {
    return new AddItemHistoryUseCase(historySearchInterface);
  }
}
