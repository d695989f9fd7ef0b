/*
 * Before RecyclerView measures, onMeasure replaces the height spec with an AT_MOST limit of half
 * the screen height, so short content wraps and long content scrolls inside the cap.
 */
package com.zalritro.qxzsh.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ty.baselibrary.utils.DensityUtil;

/**
 * Vertical list whose height grows with its rows up to a cap (half the screen), then scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts that name no layoutManager get a vertical one.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = DensityUtil.getScreenHeight() / 2;
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        // Even an EXACTLY parent spec becomes AT_MOST here. With a 1920 px screen the cap is 960,
        // so a spec of 1200 gives at most 960 and a spec of 500 gives at most 500.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max),
                MeasureSpec.AT_MOST));
    }
}
