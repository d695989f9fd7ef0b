/*
 * Sets the injectable members of a ConfirmUploadImgActivity. The injector keeps providers for the
 * androidx and platform fragment injectors and for ConfirmUploadImgPresenter. injectMembers
 * resolves each provider and passes the value to the base-class helpers, which assign the
 * inherited fields.
 */
package com.zalritro.qxzsh.ui.activity.orders.confirm;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConfirmUploadImgActivity_MembersInjector
    implements MembersInjector<ConfirmUploadImgActivity> {
  /**
   * Provider of the support-library fragment injector; get is deferred until injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  /**
   * Separate provider for android.app.Fragment, since the platform and androidx fragments use
   * different dispatching injectors.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ConfirmUploadImgPresenter> presenterProvider;

  public ConfirmUploadImgActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfirmUploadImgPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static equivalent of the constructor, with the result typed as MembersInjector.
   */
  public static MembersInjector<ConfirmUploadImgActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfirmUploadImgPresenter> presenterProvider) {
    return new ConfirmUploadImgActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmUploadImgActivity instance) {
    // Fields are filled in a fixed order, with one get per provider per call. If any get throws,
    // the assignments after it do not happen and the activity is left partly injected.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
