/*
 * Fills the injected fields of a PickShopActivity once the activity exists. The androidx and
 * framework fragment dispatching injectors are set through the BaseInjectActivity helper, and the
 * PickShopPresenter is set through the BaseActivity helper. Each value is drawn from one of the
 * three providers stored at construction.
 */
package com.zalritro.qxzsh.ui.activity.meal.selectShop;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PickShopActivity_MembersInjector implements MembersInjector<PickShopActivity> {
  /**
   * Supplies the injector for androidx fragments hosted by this activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the injector for platform android.app fragments. It is distinct from the androidx one
   * because the two fragment classes are unrelated types.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<PickShopPresenter> presenterProvider;

  public PickShopActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PickShopPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickShopActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PickShopPresenter> presenterProvider) {
    return new PickShopActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PickShopActivity instance) {
    // Providers are queried on every injectMembers call, so an unscoped provider gives each
    // activity instance its own value.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The presenter is set last, after both fragment injectors.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
