/*
 * Builds a SearchOrderPresenter around a SearchOrderContract.View. get defers to provideInstance,
 * which pulls the view from the stored provider and constructs a new presenter on every call;
 * newSearchOrderPresenter takes the view directly.
 */
package com.zalritro.qxzsh.ui.activity.orders.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchOrderPresenter_Factory implements Factory<SearchOrderPresenter> {
  private final Provider<SearchOrderContract.View> rootViewProvider;

  public SearchOrderPresenter_Factory(Provider<SearchOrderContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchOrderPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static SearchOrderPresenter provideInstance(Provider<SearchOrderContract.View> rootViewProvider) {
    return new SearchOrderPresenter(rootViewProvider.get());
  }

  public static SearchOrderPresenter_Factory create(Provider<SearchOrderContract.View> rootViewProvider) {
    return new SearchOrderPresenter_Factory(rootViewProvider);
  }

  /**
   * Skips the provider, for callers that already hold the view.
   */
  public static SearchOrderPresenter newSearchOrderPresenter(SearchOrderContract.View rootView) {
    return new SearchOrderPresenter(rootView);
  }
}
