/*
 * Fills the injected members of a LocomotiveActivity from three providers: a support-fragment
 * injector, a framework-fragment injector and a LocomotivePresenter. create only wraps the
 * providers; the work happens in injectMembers, which calls get on each provider once per activity
 * being injected. It hands each result to a static injection helper of the base activity classes,
 * so those base classes own the fields being set. The two fragment injectors are set before the
 * presenter.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LocomotiveActivity_MembersInjector implements MembersInjector<LocomotiveActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LocomotivePresenter> presenterProvider;

  public LocomotiveActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LocomotivePresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocomotiveActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LocomotivePresenter> presenterProvider) {
    return new LocomotiveActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocomotiveActivity instance) {
    // Values are taken from the providers when injectMembers runs, not when this injector is
    // built, so each injected activity gets whatever its provider returns at that moment.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
