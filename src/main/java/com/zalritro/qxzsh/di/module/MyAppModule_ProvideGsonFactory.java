/*
 * Builds Gson through the module instance: get calls provideInstance, which calls
 * proxyProvideGson, which invokes module.provideGson and checks that the result is not null. The
 * factory itself creates a new Gson on every get, so keeping one depends on how callers wrap it.
 */
package com.zalritro.qxzsh.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for Gson. It keeps the module instance because provideGson is an instance method;
 * the component wraps it in DoubleCheck, so one Gson is kept.
 */
public final class MyAppModule_ProvideGsonFactory implements Factory<Gson> {
  private final MyAppModule module;

  public MyAppModule_ProvideGsonFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(MyAppModule module) {
    return proxyProvideGson(module);
  }

  public static MyAppModule_ProvideGsonFactory create(
      MyAppModule module) {
    return new MyAppModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(MyAppModule instance) {
    // The instance must be non-null, because provideGson is called on it directly.
    return Preconditions.checkNotNull(
        instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
