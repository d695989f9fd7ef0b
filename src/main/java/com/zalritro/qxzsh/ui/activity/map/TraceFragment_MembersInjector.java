/*
 * Sets the presenter on a TraceFragment. The single provider given at construction or through
 * create is asked for a TracePresenter on each injectMembers call, and the result goes to
 * BaseFragment's static helper.
 */
package com.zalritro.qxzsh.ui.activity.map;

import com.ty.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraceFragment_MembersInjector
    implements MembersInjector<TraceFragment> {
  private final Provider<TracePresenter> presenterProvider;

  public TraceFragment_MembersInjector(Provider<TracePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TraceFragment> create(
      Provider<TracePresenter> presenterProvider) {
    return new TraceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TraceFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(
        instance, (TracePresenter) presenterProvider.get());
  }
}
