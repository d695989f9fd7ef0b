/*
 * Creates a QrPresenter bound to a QrContract.View: get delegates to provideInstance, which
 * resolves the view from the provider at call time, and newQrPresenter builds one from a view the
 * caller already holds.
 */
package com.zalritro.qxzsh.ui.activity.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrPresenter_Factory implements Factory<QrPresenter> {
  private final Provider<QrContract.View> rootViewProvider;

  public QrPresenter_Factory(Provider<QrContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public QrPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static QrPresenter provideInstance(Provider<QrContract.View> rootViewProvider) {
    // No caching, so two get calls yield two presenters.
    return new QrPresenter(rootViewProvider.get());
  }

  public static QrPresenter_Factory create(Provider<QrContract.View> rootViewProvider) {
    return new QrPresenter_Factory(rootViewProvider);
  }

  public static QrPresenter newQrPresenter(QrContract.View rootView) {
    return new QrPresenter(rootView);
  }
}
