/*
 * Base for VideoService that lazily builds one ComponentManager and uses it to fill the service's
 * dependencies before the parent SessionServiceBase starts. onCreate calls inject first, which
 * fetches the component through componentManager() and runs injectVideoService on this service
 * once.
 */
package com.norvovio.etube.core.data.service;

import componentmanager.ComponentManager;

import generatedcomponent.GeneratedComponentHolder;

import mediasession.SessionServiceBase;

public abstract class Hilt_VideoService extends SessionServiceBase implements GeneratedComponentHolder {
  private final Object componentManagerLock = new Object();

  private volatile ComponentManager componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  public final ComponentManager componentManager() {
    // The volatile field plus a second check under the lock make concurrent first callers create
    // only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((VideoService_GeneratedInjector) generatedComponent()).injectVideoService((VideoService) this);
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
