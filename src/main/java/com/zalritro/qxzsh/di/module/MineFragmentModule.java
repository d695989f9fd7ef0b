/*
 * Hands back the MineFragment it is given as the MineContract.View, so the fragment acts as its
 * own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.fragment.mine.MineContract;
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment;

import dagger.Provides;

@dagger.Module
public class MineFragmentModule {

    @Provides
    static MineContract.View provideView(MineFragment fragment) {
        return fragment;
    }
}
