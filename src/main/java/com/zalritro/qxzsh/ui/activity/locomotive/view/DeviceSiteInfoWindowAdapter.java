/*
 * AMap info-window adapter whose getInfoWindow builds a fresh horizontal row in code for every
 * marker shown. The row holds the marker's snippet text, then a tappable label that calls the
 * subclass's onNavigationClickListener. Subclasses supply only that callback.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ty.baselibrary.common.BaseApplication;
import com.zalritro.qxzsh.R;

/**
 * Info window of the device marker: the marker's snippet (the device address) and a "导航" button
 * that calls onNavigationClickListener.
 */
public abstract class DeviceSiteInfoWindowAdapter implements AMap.InfoWindowAdapter {

    public abstract void onNavigationClickListener();

    @Override
    public View getInfoWindow(Marker marker) {
        // The views are built from the application instance, since the adapter holds no context of
        // its own.
        Context context = BaseApplication.getInstance();
        int pad = BGAProgressBar.dp2px(context, 8);
        LinearLayout window = new LinearLayout(context);
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setBackgroundResource(R.drawable.infowindow_bg);
        window.setPadding(pad, pad, pad, pad);
        TextView address = new TextView(context);
        address.setText(marker.getSnippet());
        // Capping the address at 200 dp makes a long snippet wrap, rather than pushing the
        // navigation label out of the window.
        address.setMaxWidth(BGAProgressBar.dp2px(context, 200));
        TextView navigation = new TextView(context);
        navigation.setText("导航");
        navigation.setTextColor(context.getResources().getColor(R.color.main_color));
        navigation.setPadding(pad, 0, 0, 0);
        navigation.setOnClickListener(v -> onNavigationClickListener());
        window.addView(address);
        window.addView(navigation);
        return window;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
