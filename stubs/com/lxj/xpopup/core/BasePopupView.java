// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here:
// a popup is an overlay over the whole window (added to the activity's decor view) that holds the layout of
// getImplLayoutId(), placed by its kind. The first show() inflates it (a drawer at construction) and runs onCreate(); every show() then
// runs onShow(), and dismiss() (a touch outside, or back) takes it away and runs onDismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Back always dismisses here; XPopup does so only while dismissOnBackPressed, true by default, is
 * set.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean showing, created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Inflates the content at once, for kinds that hold it from their construction on (a drawer). */
    protected void addInnerContent() {
        if (implView != null) return;
        implView = createImplView();
        addView(implView);
    }

    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Places the content in the overlay (both spanning the window when this is called). Default: centred. */
    protected void place(FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }

    /** The anchor (atView) in window coordinates, or null without one. */
    protected Rect anchorRect() {
        View at = popupInfo.atView;
        if (at == null) return null;
        int[] loc = new int[2];
        at.getLocationInWindow(loc);
        return new Rect(loc[0], loc[1], loc[0] + at.getWidth(), loc[1] + at.getHeight());
    }

    protected View getImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        ViewGroup decor = (ViewGroup) activity(getContext()).getWindow().getDecorView();
        addInnerContent();
        FrameLayout.LayoutParams overlay = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams content = (FrameLayout.LayoutParams) implView.getLayoutParams();
        content.gravity = Gravity.NO_GRAVITY;
        content.setMargins(0, 0, 0, 0);
        implView.measure(MeasureSpec.makeMeasureSpec(decor.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(decor.getHeight(), MeasureSpec.AT_MOST));
        place(overlay, content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        decor.addView(this, overlay);
        showing = true;
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (!created) {
            created = true;
            onCreate();
        }
        // onShow runs as soon as the view is added; XPopup plays a show animation first and calls
        // onShow when it ends.
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        // The view goes at once; XPopup plays a dismiss animation before removing it and calling
        // onDismiss.
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo.isClickThrough) return false;
        Rect inside = new Rect();
        implView.getHitRect(inside);
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside
                && !inside.contains((int) event.getX(), (int) event.getY())) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
