/*
 * Injects a BillDetailPresenter into a BillDetailFragment by reading the provider on each
 * injectMembers call and passing the result to the base fragment injector. Only the presenter is
 * set here; no fragment-injector fields are filled, unlike the activity injectors.
 */
package com.zalritro.qxzsh.ui.activity.bill;

import com.ty.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetailFragment_MembersInjector implements MembersInjector<BillDetailFragment> {
  private final Provider<BillDetailPresenter> presenterProvider;

  public BillDetailFragment_MembersInjector(Provider<BillDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillDetailFragment> create(
      Provider<BillDetailPresenter> presenterProvider) {
    return new BillDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillDetailFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
