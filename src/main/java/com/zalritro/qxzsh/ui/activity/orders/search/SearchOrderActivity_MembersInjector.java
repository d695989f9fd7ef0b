/*
 * Sets the injectable members of a SearchOrderActivity from three providers stored at
 * construction. No provider is called until injectMembers runs. That method takes one value from
 * each provider and passes it, with the activity, to static helpers of
 * BaseInjectActivity_MembersInjector and BaseActivity_MembersInjector, so the fields it fills are
 * declared in those base classes.
 */
package com.zalritro.qxzsh.ui.activity.orders.search;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchOrderActivity_MembersInjector implements MembersInjector<SearchOrderActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Dispatcher for the platform android.app fragments, kept beside the androidx one above so both
   * fragment APIs are covered.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SearchOrderPresenter> presenterProvider;

  public SearchOrderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchOrderPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchOrderActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchOrderPresenter> presenterProvider) {
    // Providers are not null-checked here; a null one only fails, with a NullPointerException,
    // when injectMembers calls get on it.
    return new SearchOrderActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchOrderActivity instance) {
    // Every call asks each provider again, so a second injection of the same activity overwrites
    // the values set by the first.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
