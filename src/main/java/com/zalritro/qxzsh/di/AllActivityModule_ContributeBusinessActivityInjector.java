/*
 * Adds BusinessActivity to the activity-injector map; the entry's builder creates a subcomponent
 * with BusinessActivityModule that injects the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.BusinessActivityModule;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeBusinessActivityInjector {
  private AllActivityModule_ContributeBusinessActivityInjector() {}

  /**
   * The module must be part of the parent component, or injecting BusinessActivity fails for lack
   * of a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(BusinessActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BusinessActivitySubcomponent.Builder builder);

  /**
   * Each injection gets its own subcomponent, so scoped objects are not shared between two
   * BusinessActivity instances.
   */
  @Subcomponent(
      modules = {
        BusinessActivityModule.class
      }
  )
  @ActivityScope
  public interface BusinessActivitySubcomponent extends AndroidInjector<BusinessActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BusinessActivity> {}
  }
}
