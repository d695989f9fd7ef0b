/*
 * Supplies the BaseApplication by calling provideApplication on the MyAppModule instance it holds
 * and rejecting a null result. Unlike the view factories, it keeps a module object rather than a
 * provider, so get() needs no other binding.
 */
package com.zalritro.qxzsh.di.module;

import com.ty.baselibrary.common.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppModule_ProvideApplicationFactory implements Factory<BaseApplication> {
  private final MyAppModule module;

  public MyAppModule_ProvideApplicationFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return provideInstance(module);
  }

  public static BaseApplication provideInstance(MyAppModule module) {
    return proxyProvideApplication(module);
  }

  public static MyAppModule_ProvideApplicationFactory create(
      MyAppModule module) {
    return new MyAppModule_ProvideApplicationFactory(module);
  }

  /**
   * This calls an instance method, so a null instance fails at the call, and a null result throws
   * a NullPointerException with this message.
   */
  public static BaseApplication proxyProvideApplication(MyAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
