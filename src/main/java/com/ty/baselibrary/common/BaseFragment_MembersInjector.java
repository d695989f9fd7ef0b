/*
 * Sets BaseFragment's public presenter field from a single Provider; injectMembers calls get once
 * per fragment. create is the factory Dagger's component uses, and injectPresenter is static so
 * that injectors of subclasses can reuse it.
 */
package com.ty.baselibrary.common;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter> void injectPresenter(BaseFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
