/*
 * Stand-in for dagger-android-support 2.16 (dagger.android.support), written on androidx.fragment:
 * the 2.16 artifact is built on the old support-library Fragment.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import java.util.Map;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.Multibinds;

/** Declares the (possibly empty) map of androidx Fragment injector factories. */
@Module
public abstract class AndroidSupportInjectionModule {

    /**
     * Unlike the library's module, this one does not include AndroidInjectionModule, so components
     * must list that module themselves.
     */
    @Multibinds
    abstract Map<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
    supportFragmentInjectorFactories();

    private AndroidSupportInjectionModule() {
    }
}
