/*
 * Hands back the MealListActivity it receives as its MealContract.View, so the activity itself
 * serves as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.meal.MealContract;
import com.zalritro.qxzsh.ui.activity.meal.MealListActivity;

import dagger.Provides;

@dagger.Module
public class MealListActivityModule {

    @Provides
    static MealContract.View provideView(MealListActivity activity) {
        return activity;
    }
}
