/*
 * Dagger factory for SearchOrderContract.View. get reads the activity from the provider and passes
 * it through proxyProvideView. There, the module's provideView supplies the value, and a null
 * result is refused.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderActivity;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchOrderActivityModule_ProvideViewFactory implements Factory<SearchOrderContract.View> {
  /**
   * Kept as a provider, not an activity, so the activity is resolved on each get instead of when
   * the factory is built.
   */
  private final Provider<SearchOrderActivity> activityProvider;

  public SearchOrderActivityModule_ProvideViewFactory(Provider<SearchOrderActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchOrderContract.View get() {
    return provideInstance(activityProvider);
  }

  public static SearchOrderContract.View provideInstance(Provider<SearchOrderActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static SearchOrderActivityModule_ProvideViewFactory create(
      Provider<SearchOrderActivity> activityProvider) {
    return new SearchOrderActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * A null from the module method causes a NullPointerException with the given message, so a
   * non-nullable binding never injects null.
   */
  public static SearchOrderContract.View proxyProvideView(SearchOrderActivity activity) {
    return Preconditions.checkNotNull(
        SearchOrderActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
