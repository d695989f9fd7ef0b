/*
 * Keeps the BaseApplication passed to its constructor and returns it from provideApplication.
 * provideGson builds a new Gson each time it runs, and its @Singleton scope limits it to one per
 * component.
 */
package com.zalritro.qxzsh.di.module;

import com.google.gson.Gson;
import com.ty.baselibrary.common.BaseApplication;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the application itself and the one shared Gson.
 */
@Module
public class MyAppModule {
    /**
     * Fixed at construction; provideApplication returns this exact reference every time.
     */
    private final BaseApplication application;

    public MyAppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    BaseApplication provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }
}
