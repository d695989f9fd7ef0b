/*
 * Tells Dagger-android how to inject LegalPersonInfoActivity. At injection time the dispatching
 * injector looks up the activity's class in a map and uses the Builder bound here as the factory.
 * That Builder seeds the activity and builds a subcomponent carrying
 * LegalPersonInfoActivityModule, and the subcomponent then fills the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.LegalPersonInfoActivityModule;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeLegalPersonInfoActivityInjector {
  /**
   * Never instantiated; Dagger reads only the annotations and abstract members.
   */
  private AllActivityModule_ContributeLegalPersonInfoActivityInjector() {}

  /**
   * Without this map entry no factory exists for LegalPersonInfoActivity, and injecting it fails.
   */
  @Binds
  @IntoMap
  @ClassKey(LegalPersonInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LegalPersonInfoActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        LegalPersonInfoActivityModule.class
      }
  )
  @ActivityScope
  public interface LegalPersonInfoActivitySubcomponent extends AndroidInjector<LegalPersonInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LegalPersonInfoActivity> {}
  }
}
