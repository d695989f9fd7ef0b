/*
 * Contributes the injector for SearchBillDetailActivity. A subcomponent installing
 * SearchBillDetailActivityModule is declared under ActivityScope, and its builder goes into the
 * activity-injector map under the SearchBillDetailActivity class key. A lookup by that class
 * therefore yields a factory that seeds the activity and builds the subcomponent.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.SearchBillDetailActivityModule;
import com.zalritro.qxzsh.ui.activity.bill.SearchBillDetailActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent.class})
public abstract class AllActivityModule_ContributeSearchBillDetailActivityInjector {
    private AllActivityModule_ContributeSearchBillDetailActivityInjector() {}

    // With @Binds no method body is needed, because Dagger reuses the Builder binding itself as
    // the map value; @ClassKey supplies the map key.
    @Binds
    @IntoMap
    @ClassKey(SearchBillDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SearchBillDetailActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {SearchBillDetailActivityModule.class})
    public interface SearchBillDetailActivitySubcomponent extends AndroidInjector<SearchBillDetailActivity> {
        // Inheriting AndroidInjector.Builder gives create(), which seeds the activity instance and
        // then calls build.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchBillDetailActivity> {}
    }
}
