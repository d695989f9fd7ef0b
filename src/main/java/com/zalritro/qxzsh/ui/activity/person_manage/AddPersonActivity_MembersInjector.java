/*
 * Sets the injectable members of an AddPersonActivity from three providers kept since
 * construction. None is called until injectMembers, which takes one value from each provider and
 * passes it, along with the activity, to static helpers of BaseInjectActivity_MembersInjector and
 * BaseActivity_MembersInjector; the fields being filled are therefore declared in those base
 * classes.
 */
package com.zalritro.qxzsh.ui.activity.person_manage;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddPersonActivity_MembersInjector implements MembersInjector<AddPersonActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Dispatcher for the platform android.app fragments, held next to the androidx one above so both
   * fragment APIs are served.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<AddPersonPresenter> presenterProvider;

  public AddPersonActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddPersonPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPersonActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddPersonPresenter> presenterProvider) {
    // No null checks are made; a null provider fails with a NullPointerException only when
    // injectMembers calls get on it.
    return new AddPersonActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddPersonActivity instance) {
    // All three providers are queried again on each call, so a repeated injection overwrites the
    // values from the earlier one.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
