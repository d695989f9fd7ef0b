/*
 * Fills a BaseActivity's injected fields from three providers. The two fragment injectors are
 * written through BaseInjectActivity_MembersInjector's static helpers, since those fields belong
 * to that superclass, and the presenter is written here. create is the factory that Dagger's
 * component code calls, and injectMembers writes the superclass fields before the presenter.
 */
package com.ty.baselibrary.common;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<P> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<P>(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Each injection calls get on every provider once; whether the values are new or shared depends
   * on how the providers are bound.
   */
  @Override
  public void injectMembers(BaseActivity<P> instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that injectors of subclasses can set the presenter field directly.
   */
  public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
