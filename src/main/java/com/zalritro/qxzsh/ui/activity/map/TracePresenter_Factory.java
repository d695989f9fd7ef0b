/*
 * Creates TracePresenter instances for the injection graph, taking the view from a Provider each
 * time so that every get call builds a new presenter.
 */
package com.zalritro.qxzsh.ui.activity.map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracePresenter_Factory implements Factory<TracePresenter> {

    /**
     * Asked for a view again on each provideInstance call, never cached here.
     */
    private final Provider<TraceContract.View> rootViewProvider;

    public TracePresenter_Factory(Provider<TraceContract.View> rootViewProvider) {
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public TracePresenter get() {
        return provideInstance(rootViewProvider);

    }

    public static TracePresenter provideInstance(Provider<TraceContract.View> rootViewProvider) {
        // Calls rootViewProvider.get() once per presenter built.
        return new TracePresenter(rootViewProvider.get());
    }

    public static TracePresenter_Factory create(Provider<TraceContract.View> rootViewProvider) {
        return new TracePresenter_Factory(rootViewProvider);
    }

    /**
     * Builds a presenter straight from a view already in hand, bypassing the provider.
     */
    public static TracePresenter newTracePresenter(TraceContract.View rootView) {
        return new TracePresenter(rootView);
    }
}
