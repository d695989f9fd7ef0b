/*
 * Supplies a BusinessActivity with a support fragment dispatch injector, a framework fragment
 * dispatch injector and a BusinessPresenter. The providers are kept as given and read only when
 * injectMembers runs, so creating the injector has no side effects on the dependency graph. Work
 * on the activity itself is left to static setters of the base activity injectors.
 */
package com.zalritro.qxzsh.ui.activity.access.business;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BusinessActivity_MembersInjector implements MembersInjector<BusinessActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<BusinessPresenter> presenterProvider;

  public BusinessActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BusinessPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the providers; none of them is called until injection.
   */
  public static MembersInjector<BusinessActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BusinessPresenter> presenterProvider) {
    return new BusinessActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Reads each provider once per call, in the order support injector, framework injector,
   * presenter; a repeated call reads them again. A null provider surfaces here as a
   * NullPointerException.
   */
  @Override
  public void injectMembers(final BusinessActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
