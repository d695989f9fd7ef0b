/*
 * Dagger module that lists BaseFragmentComponent as a subcomponent, so a component including this
 * module can create it. It also declares abstract methods returning HomeFragment, OrderFragment,
 * MineFragment, BillDetailFragment and TraceFragment, each marked FragmentScope.
 */
package com.zalritro.qxzsh.di;

import com.zalritro.qxzsh.ui.activity.bill.BillDetailFragment;
import com.zalritro.qxzsh.ui.activity.map.TraceFragment;
import com.zalritro.qxzsh.ui.fragment.home.HomeFragment;
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment;
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment;
import com.ty.baselibrary.di.component.BaseFragmentComponent;
import com.ty.baselibrary.di.scope.FragmentScope;

@dagger.Module(subcomponents = {
        BaseFragmentComponent.class
})
public abstract class AllFragmentModule {
    // These five fragment types are the same five for which the
    // AllFragmentModule_Contribute…Injector modules in this package bind injectors.
    @FragmentScope
    abstract HomeFragment contributeHomeFragmentInjector();

    @FragmentScope
    abstract OrderFragment contributeOrderFragmentInjector();

    @FragmentScope
    abstract MineFragment contributeMineFragmentInjector();

    @FragmentScope
    abstract BillDetailFragment contributeBillDetailFragmentInjector();

    @FragmentScope
    abstract TraceFragment contributeTraceFragmentInjector();

}
