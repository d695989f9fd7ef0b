/*
 * Dagger factory for the BillDetailContract.View binding. The instance get pulls the activity from
 * its stored provider and hands it to proxyProvideView. Callers with an activity already in hand
 * can use the static methods directly, skipping the factory object.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.bill.SearchBillDetailActivity;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchBillDetailActivityModule_ProvideViewFactory implements Factory<BillDetailContract.View> {
  /**
   * Read again on every get; the factory keeps no instance, so each call returns whatever the
   * provider yields at that moment.
   */
  private final Provider<SearchBillDetailActivity> activityProvider;

  public SearchBillDetailActivityModule_ProvideViewFactory(Provider<SearchBillDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BillDetailContract.View get() {
    return provideInstance(activityProvider);
  }

  public static BillDetailContract.View provideInstance(Provider<SearchBillDetailActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static SearchBillDetailActivityModule_ProvideViewFactory create(
      Provider<SearchBillDetailActivity> activityProvider) {
    return new SearchBillDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * If provideView returns null, Preconditions.checkNotNull throws a NullPointerException with
   * this message, and the null never reaches the injected field.
   */
  public static BillDetailContract.View proxyProvideView(SearchBillDetailActivity activity) {
    return Preconditions.checkNotNull(
        SearchBillDetailActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
