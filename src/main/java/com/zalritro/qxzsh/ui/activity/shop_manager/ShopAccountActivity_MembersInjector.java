/*
 * Supplies a ShopAccountActivity with its dependencies under Dagger. create and the constructor
 * only store three providers. injectMembers resolves them and writes the results into the activity
 * through the base library's static injector helpers, setting both fragment dispatchers before the
 * presenter. Nothing is resolved until injectMembers runs, and each run resolves all three again.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShopAccountActivity_MembersInjector implements MembersInjector<ShopAccountActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Unlike the shop add and edit injectors, this one is fed a ShopAccountPresenter provider.
   * ShopAccountPresenter_Factory in this package can serve as that provider.
   */
  private final Provider<ShopAccountPresenter> presenterProvider;

  public ShopAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ShopAccountPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopAccountActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ShopAccountPresenter> presenterProvider) {
    return new ShopAccountActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShopAccountActivity instance) {
    // The activity must already exist when this runs, because the helpers write into that
    // instance. Each provider's get is called exactly once per injection.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
