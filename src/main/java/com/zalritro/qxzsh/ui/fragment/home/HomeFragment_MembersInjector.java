/*
 * Dagger members injector for HomeFragment. Each injectMembers call takes a HomePresenter from the
 * provider and passes it to the base fragment's injector, which sets the presenter the fragment
 * inherits.
 */
package com.zalritro.qxzsh.ui.fragment.home;

import com.ty.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
