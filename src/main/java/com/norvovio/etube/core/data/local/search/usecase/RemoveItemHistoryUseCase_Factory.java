/*
 * Produces RemoveItemHistoryUseCase objects backed by a HistorySearchInterface. get() reads the
 * interface from the held provider, casts it and delegates to newInstance, which only calls the
 * constructor; a ClassCastException results if the provider yields a non-matching object. The
 * factory is obtained through one of two create overloads, the RawProvider one converting its
 * argument with b_2.f before the factory stores it.
 */
package com.norvovio.etube.core.data.local.search.usecase;

import injectfactory.ProviderFactory;

import injectprovider.RawProvider;

import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.local.search.HistorySearchInterface;

public final class RemoveItemHistoryUseCase_Factory implements ProviderFactory {
  private final ProviderFactory historySearchInterfaceProvider;

  public RemoveItemHistoryUseCase_Factory(
      ProviderFactory historySearchInterfaceProvider) {
    this.historySearchInterfaceProvider = historySearchInterfaceProvider;
  }

  @Override
  public RemoveItemHistoryUseCase get() {
    return newInstance((HistorySearchInterface) historySearchInterfaceProvider.get());
  }

  public static RemoveItemHistoryUseCase_Factory create(
      ProviderFactory historySearchInterfaceProvider) {
    return new RemoveItemHistoryUseCase_Factory(historySearchInterfaceProvider);
  }

  public static RemoveItemHistoryUseCase_Factory create(
      RawProvider historySearchInterfaceProvider) {
    return new RemoveItemHistoryUseCase_Factory(b_2.f(historySearchInterfaceProvider));
  }

  public static RemoveItemHistoryUseCase newInstance(
      HistorySearchInterface historySearchInterface) {
    return new RemoveItemHistoryUseCase(historySearchInterface);
  }
}
