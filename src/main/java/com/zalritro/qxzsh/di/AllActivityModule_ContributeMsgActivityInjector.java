/*
 * Connects MsgActivity to Dagger-android injection. The Builder bound under MsgActivity's class is
 * looked up when the activity is injected. It seeds the activity, builds a subcomponent with
 * MsgActivityModule, and the subcomponent injects the activity.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.MsgActivityModule;
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeMsgActivityInjector {
  private AllActivityModule_ContributeMsgActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MsgActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MsgActivitySubcomponent.Builder builder);

  /**
   * One subcomponent per injection means ActivityScope bindings live as long as that activity's
   * graph.
   */
  @Subcomponent(
      modules = {
        MsgActivityModule.class
      }
  )
  @ActivityScope
  public interface MsgActivitySubcomponent extends AndroidInjector<MsgActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MsgActivity> {}
  }
}
