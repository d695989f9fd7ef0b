/*
 * Builds ShopImgPresenter objects for Dagger, each wrapping the view that rootViewProvider returns
 * at the moment of the call.
 */
package com.zalritro.qxzsh.ui.activity.access.shop_imgs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopImgPresenter_Factory implements Factory<ShopImgPresenter> {
  private final Provider<ShopImgContract.View> rootViewProvider;

  public ShopImgPresenter_Factory(Provider<ShopImgContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each call reads the view again and returns a new presenter, because nothing is cached here.
   */
  @Override
  public ShopImgPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static ShopImgPresenter provideInstance(Provider<ShopImgContract.View> rootViewProvider) {
    return new ShopImgPresenter(rootViewProvider.get());
  }

  public static ShopImgPresenter_Factory create(Provider<ShopImgContract.View> rootViewProvider) {
    return new ShopImgPresenter_Factory(rootViewProvider);
  }

  /**
   * For a caller that already holds the view; the provider is skipped.
   */
  public static ShopImgPresenter newShopImgPresenter(ShopImgContract.View rootView) {
    return new ShopImgPresenter(rootView);
  }
}
