/*
 * Creates a GetHistoryUseCase each time get() is called, feeding it the HistorySearchInterface
 * obtained from the stored provider. The provider is asked again on every call, so whether use
 * cases share one interface object depends on that provider. Callers can start from a
 * ProviderFactory or from a RawProvider, which create first passes through b_2.f; newInstance
 * builds the use case directly when the dependency is already at hand.
 */
package com.norvovio.etube.core.data.local.search.usecase;

import injectfactory.ProviderFactory;

import injectprovider.RawProvider;

import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.local.search.HistorySearchInterface;

public final class GetHistoryUseCase_Factory implements ProviderFactory {
  private final ProviderFactory historySearchInterfaceProvider;

  public GetHistoryUseCase_Factory(
      ProviderFactory historySearchInterfaceProvider) {
    this.historySearchInterfaceProvider = historySearchInterfaceProvider;
  }

  @Override
  public GetHistoryUseCase get() {
    return newInstance((HistorySearchInterface) historySearchInterfaceProvider.get());
  }

  public static GetHistoryUseCase_Factory create(
      ProviderFactory historySearchInterfaceProvider) {
    return new GetHistoryUseCase_Factory(historySearchInterfaceProvider);
  }

  public static GetHistoryUseCase_Factory create(
      RawProvider historySearchInterfaceProvider) {
    return new GetHistoryUseCase_Factory(b_2.f(historySearchInterfaceProvider));
  }

  public static GetHistoryUseCase newInstance(HistorySearchInterface historySearchInterface) {
    return new GetHistoryUseCase(historySearchInterface);
  }
}
