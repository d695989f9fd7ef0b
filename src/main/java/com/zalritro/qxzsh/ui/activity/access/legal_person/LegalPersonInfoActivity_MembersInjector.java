/*
 * Supplies a LegalPersonInfoActivity with a support fragment dispatch injector, a framework
 * fragment dispatch injector and a LegalPersonInfoPresenter. The providers are held as passed in
 * and read only when injectMembers is called, so constructing this injector triggers no lookups.
 * Setting the values on the activity is left to static setters of the base activity injectors.
 */
package com.zalritro.qxzsh.ui.activity.access.legal_person;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LegalPersonInfoActivity_MembersInjector implements MembersInjector<LegalPersonInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LegalPersonInfoPresenter> presenterProvider;

  public LegalPersonInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LegalPersonInfoPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Just wraps the three providers; none is invoked here.
   */
  public static MembersInjector<LegalPersonInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LegalPersonInfoPresenter> presenterProvider) {
    return new LegalPersonInfoActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Fetches all three values anew on every call and hands each to its base setter, so the activity
   * gets whatever the providers return at that time. A null provider given earlier fails here as a
   * NullPointerException, not at construction.
   */
  @Override
  public void injectMembers(final LegalPersonInfoActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
