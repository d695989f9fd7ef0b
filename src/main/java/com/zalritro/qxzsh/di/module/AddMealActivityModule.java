/*
 * Dagger module binding AddMealContract.View to the AddMealActivity passed in, so the view
 * dependency is that same activity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealActivity;
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddMealActivityModule {
    @Provides
    static AddMealContract.View provideView(AddMealActivity activity) {
        return activity;
    }
}
