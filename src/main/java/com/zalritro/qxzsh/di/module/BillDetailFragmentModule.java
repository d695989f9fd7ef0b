/*
 * Dagger module binding BillDetailContract.View to the BillDetailFragment it receives, so the
 * fragment acts as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class BillDetailFragmentModule {
    @Provides
    static BillDetailContract.View provideView(BillDetailFragment fragment){
        return fragment;
    }
}
