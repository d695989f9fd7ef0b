/*
 * Fills the injectable fields of an AddShopActivity for Dagger. The three providers are kept from
 * construction, and injectMembers pulls one value from each and passes it with the activity to
 * static setters in the base library's injectors. The two fragment dispatchers are set before the
 * presenter, and every value is fetched at injection time rather than when this injector is built.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddShopActivity_MembersInjector implements MembersInjector<AddShopActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * AddEditShopPresenter is also the presenter type wired into EditShopActivity_MembersInjector in
   * this package, so both screens get the same kind of presenter.
   */
  private final Provider<AddEditShopPresenter> presenterProvider;

  public AddShopActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddEditShopPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddShopActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddEditShopPresenter> presenterProvider) {
    return new AddShopActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddShopActivity instance) {
    // Each injectMembers call invokes get on all three providers again, so injecting two
    // activities makes six requests; whether those return shared or new objects depends only on
    // the providers passed in.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
