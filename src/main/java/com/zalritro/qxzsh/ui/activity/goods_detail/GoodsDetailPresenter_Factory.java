/*
 * Builds GoodsDetailPresenter instances from a provider of the goods detail view. get() delegates
 * to provideInstance, which reads the view provider once and calls the constructor.
 * newGoodsDetailPresenter takes a ready view and bypasses the provider entirely.
 */
package com.zalritro.qxzsh.ui.activity.goods_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private final Provider<GoodsDetailContract.View> rootViewProvider;

  public GoodsDetailPresenter_Factory(Provider<GoodsDetailContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GoodsDetailPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static GoodsDetailPresenter provideInstance(
      Provider<GoodsDetailContract.View> rootViewProvider) {
    // A new presenter on each call; the factory itself holds no presenter instance.
    return new GoodsDetailPresenter(rootViewProvider.get());
  }

  public static GoodsDetailPresenter_Factory create(
      Provider<GoodsDetailContract.View> rootViewProvider) {
    return new GoodsDetailPresenter_Factory(rootViewProvider);
  }

  public static GoodsDetailPresenter newGoodsDetailPresenter(GoodsDetailContract.View rootView) {
    return new GoodsDetailPresenter(rootView);
  }
}
