/*
 * Dagger subcomponent that injects a BaseFragment. Its Builder, through AndroidInjector.Builder,
 * takes the fragment as the seed instance before build. AndroidInjectionModule supplies the maps
 * that the dispatchers read from.
 */
package com.ty.baselibrary.di.component;

import com.ty.baselibrary.common.BaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

/**
 * 所有 Fragment 注入子组件的基类
 */
@Subcomponent(modules = {AndroidInjectionModule.class})
public interface BaseFragmentComponent extends AndroidInjector<BaseFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseFragment> {
    }
}
