// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), not served by any registry here:
// the picker panel (a top bar with 取消 / 确定, or the caller's layout, and the wheels) at the bottom of a shade
// laid over the decor view's content (or in a Dialog with isDialog). 确定 hands the choice to the listener and
// closes; a tap on the shade closes if outSideCancelable, the back key if keyBackCancelable.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    protected final LinearLayout wheels;
    protected View clickView;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private Dialog dialog;
    private boolean showing;
    private boolean keyBackCancelable = true;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options, String wheelsIdName) {
        this.options = options;
        context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0xFFFFFFFF);
        contentContainer.setClickable(true);
        wheels = new LinearLayout(context);
        ViewGroup host = contentContainer;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            int id = context.getResources().getIdentifier(wheelsIdName, "id", context.getPackageName());
            View named = id == 0 ? null : custom.findViewById(id);
            if (named instanceof ViewGroup) {
                host = (ViewGroup) named;
                host.removeAllViews();
            }
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            contentContainer.addView(topBar());
        }
        host.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView = new FrameLayout(context);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !keyBackCancelable) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });
    }

    private View topBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button("确定", options.submitColor);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    protected WheelView newWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setTextColor(options.textColorCenter);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp,
                context.getResources().getDisplayMetrics()));
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the current choice to the select listener. */
    public abstract void returnData();

    /**
     * The panel appears at once here, and dismiss removes it at once too, with no slide animation;
     * the library plays its in and out animations by default.
     */
    public void show() {
        if (showing) return;
        showing = true;
        if (contentContainer.getParent() != null) ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(contentContainer);
            dialog.setCancelable(keyBackCancelable);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setOnDismissListener(d -> onDismissed());
            dialog.show();
            return;
        }
        ViewGroup decor = options.decorView != null ? options.decorView
                : (ViewGroup) activity(context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    /**
     * withAnim is ignored here; in the library, false skips the slide-in.
     */
    public void show(boolean withAnim) {
        show();
    }

    /** The view handed to the select listener as its v. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void show(View v, boolean withAnim) {
        show(v);
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) return;
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        onDismissed();
    }

    private void onDismissed() {
        showing = false;
        dialog = null;
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
