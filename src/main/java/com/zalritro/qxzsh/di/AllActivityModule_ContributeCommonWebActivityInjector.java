/*
 * Connects CommonWebActivity to Dagger Android: the parent component's activity-injector map gains
 * a CommonWebActivity.class entry whose builder makes a subcomponent with CommonWebActivityModule.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.CommonWebActivityModule;
import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeCommonWebActivityInjector {
  /**
   * Never instantiated; the private constructor leaves only the annotations for Dagger to read.
   */
  private AllActivityModule_ContributeCommonWebActivityInjector() {}

  /**
   * Exact class key: a subclass of CommonWebActivity would need its own entry to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(CommonWebActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CommonWebActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        CommonWebActivityModule.class
      }
  )
  @ActivityScope
  public interface CommonWebActivitySubcomponent extends AndroidInjector<CommonWebActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommonWebActivity> {}
  }
}
