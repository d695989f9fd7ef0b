/*
 * Binds the trace fragment as its view contract, so the view is that same fragment instance.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.TraceContract;
import com.zalritro.qxzsh.ui.activity.map.TraceFragment;

import dagger.Provides;

@dagger.Module
public class TraceFragmentModule {

    @Provides
    static TraceContract.View provideView(TraceFragment fragment) {
        return fragment;
    }
}
