/*
 * Sets the injectable members of a MsgActivity. injectMembers calls get on each of three stored
 * providers and passes each value to a base-class helper. The two fragment injectors go through
 * BaseInjectActivity_MembersInjector and the presenter through BaseActivity_MembersInjector.
 */
package com.zalritro.qxzsh.ui.activity.msg;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MsgActivity_MembersInjector
    implements MembersInjector<MsgActivity> {
  /**
   * Holds the provider, not the resolved androidx fragment injector, so resolution waits until
   * injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  /**
   * Kept apart from the field above because android.app.Fragment and the androidx Fragment are
   * unrelated types, each with its own dispatching injector.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MsgPresenter> presenterProvider;

  public MsgActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MsgPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor; the return type is narrowed to the MembersInjector interface.
   */
  public static MembersInjector<MsgActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MsgPresenter> presenterProvider) {
    return new MsgActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    // One get per provider per call, in this fixed order. An exception from an earlier provider
    // leaves the presenter field untouched.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
