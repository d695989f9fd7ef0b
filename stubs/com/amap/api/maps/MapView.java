// Stand-in for AMap 3D map SDK (com.amap.api.maps.MapView): the real view renders tiles with native GL code, which
// doesn't run here. A plain FrameLayout whose AMap keeps what the app puts on the map; a tap reaches its listeners.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) { AMap.MAIN.post(map::loaded); }

    /**
     * Empty here; the real MapView resumes its rendering in onResume and pauses it in onPause.
     */
    public void onResume() {}

    public void onPause() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() { map.clear(); }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) map.tap(event.getX(), event.getY());
        return true;
    }
}
