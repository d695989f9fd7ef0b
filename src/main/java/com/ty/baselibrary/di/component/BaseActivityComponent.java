/*
 * Dagger subcomponent that injects a BaseInjectActivity. Its Builder, through
 * AndroidInjector.Builder, takes the activity as the seed instance before build.
 * AndroidInjectionModule supplies the maps that the dispatchers read from.
 */
package com.ty.baselibrary.di.component;

import com.ty.baselibrary.common.BaseInjectActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

/**
 * 所有 Activity 注入子组件的基类
 */
@Subcomponent(modules = {AndroidInjectionModule.class})
public interface BaseActivityComponent extends AndroidInjector<BaseInjectActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseInjectActivity> {
    }
}
