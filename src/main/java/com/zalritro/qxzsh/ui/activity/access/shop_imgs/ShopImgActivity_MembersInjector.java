/*
 * Supplies a ShopImgActivity with its dependencies through Dagger. It holds three providers, and
 * each injectMembers call takes one value from each provider and passes it to the static helpers
 * of the two base activity injectors. The support and platform fragment dispatchers go to
 * BaseInjectActivity_MembersInjector first, and the presenter goes to BaseActivity_MembersInjector
 * last.
 */
package com.zalritro.qxzsh.ui.activity.access.shop_imgs;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShopImgActivity_MembersInjector implements MembersInjector<ShopImgActivity> {
  /**
   * Dispatcher for androidx fragments, read once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Dispatcher for android.app.Fragment. It is kept apart from the androidx one because the two
   * fragment classes are unrelated types.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * If ShopImgPresenter_Factory backs this provider, each get builds a new presenter.
   */
  private final Provider<ShopImgPresenter> presenterProvider;

  public ShopImgActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ShopImgPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor and without null checks, so a null provider only fails later, as a
   * NullPointerException inside injectMembers.
   */
  public static MembersInjector<ShopImgActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ShopImgPresenter> presenterProvider) {
    return new ShopImgActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShopImgActivity instance) {
    // Each provider's get runs at injection time, not at construction time.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
