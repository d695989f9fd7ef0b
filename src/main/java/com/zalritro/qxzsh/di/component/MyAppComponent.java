/*
 * Root Dagger singleton component that joins the Android injection modules, the activity and
 * fragment binding modules and the app module into one graph.
 */
package com.zalritro.qxzsh.di.component;

import com.google.gson.Gson;
import com.zalritro.qxzsh.di.AllActivityModule;
import com.zalritro.qxzsh.di.AllFragmentModule;
import com.zalritro.qxzsh.di.module.MyAppModule;
import com.ty.baselibrary.common.BaseApplication;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        AllActivityModule.class,
        AllFragmentModule.class,
        MyAppModule.class
})
public interface MyAppComponent {

    // Fills the injectable fields of the given application, so run it before those fields are
    // read.
    void inject(BaseApplication application);

    Gson gson();
}
