/*
 * Sets the injectable members of a RoleManageActivity from three providers stored at construction.
 * None is called until injectMembers, which takes one value from each provider and passes it,
 * together with the activity, to static helpers of BaseInjectActivity_MembersInjector and
 * BaseActivity_MembersInjector, so the fields it fills are declared in those base classes.
 */
package com.zalritro.qxzsh.ui.activity.person_manage;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RoleManageActivity_MembersInjector implements MembersInjector<RoleManageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Dispatcher for the platform android.app fragments, kept alongside the androidx one above so
   * both fragment APIs are covered.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<RoleManagePresenter> presenterProvider;

  public RoleManageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RoleManagePresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoleManageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RoleManagePresenter> presenterProvider) {
    // Providers are not null-checked; a null one fails, with a NullPointerException, only when
    // injectMembers calls get on it.
    return new RoleManageActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RoleManageActivity instance) {
    // Each call queries every provider afresh, so a second injection of one activity replaces the
    // values set by the first.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
