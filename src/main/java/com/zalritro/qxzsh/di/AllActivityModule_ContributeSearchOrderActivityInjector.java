/*
 * Declares a Dagger module whose subcomponent injects SearchOrderActivity using
 * SearchOrderActivityModule under ActivityScope. The nested Builder type is bound as an
 * AndroidInjector.Factory and added to a map multibinding, so the subcomponent is reached through
 * that factory.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.SearchOrderActivityModule;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent.class})
public abstract class AllActivityModule_ContributeSearchOrderActivityInjector {

  private AllActivityModule_ContributeSearchOrderActivityInjector() {}

  // @Binds makes Dagger hand out the Builder binding itself as the factory, so no provider body is
  // written.
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(SearchOrderActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = {SearchOrderActivityModule.class})
  public interface SearchOrderActivitySubcomponent extends AndroidInjector<SearchOrderActivity> {


    // AndroidInjector.Builder supplies create(), which seeds the given activity and then builds
    // the subcomponent.
    public abstract class Builder extends AndroidInjector.Builder<SearchOrderActivity> {}
  }
}
