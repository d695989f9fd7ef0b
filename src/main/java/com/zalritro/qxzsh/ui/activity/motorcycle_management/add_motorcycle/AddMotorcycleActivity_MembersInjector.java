/*
 * Injects an AddMotorcycleActivity after it has been created, through inherited fields only. The
 * constructor and create keep the three providers without calling them. injectMembers first sets
 * the support and framework fragment dispatchers through BaseInjectActivity_MembersInjector, then
 * the AddMotorcyclePresenter through BaseActivity_MembersInjector. Each value is taken from its
 * provider at the moment of that call.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddMotorcycleActivity_MembersInjector implements MembersInjector<AddMotorcycleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Queried again on each injectMembers call. The binding's scope, not this injector, decides
   * whether each activity gets its own AddMotorcyclePresenter or a shared one.
   */
  private final Provider<AddMotorcyclePresenter> presenterProvider;

  public AddMotorcycleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddMotorcyclePresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddMotorcycleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddMotorcyclePresenter> presenterProvider) {
    return new AddMotorcycleActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddMotorcycleActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
