/*
 * Builds the sheet entirely in code. The constructor creates the dialog and a vertical white
 * container. builder attaches that container and pins the window to the bottom at full width. The
 * add methods append rows. show appends the cancel row and only then displays the dialog, so rows
 * added after show land below "取消".
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet of choices: an optional title, the items in the order added and "取消". Tapping an
 * item closes the sheet and reports the item's number (from 1) to its listener.
 */
public class ActionSheetDialog {
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout content;
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
    }

    /**
     * Must run before show. requestWindowFeature has to precede setContentView on a dialog, which
     * is why it comes first here.
     */
    public ActionSheetDialog builder() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // The transparent window background replaces the default dialog frame, so only the white
        // container is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        TextView tv = row(title, Color.GRAY);
        // Inserted at index 0, so the title sits above the items however late it is set; calling
        // it twice stacks two titles.
        content.addView(tv, 0);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The counter only grows, so the first item reports 1, the second 2, and so on. A null
        // color falls back to Blue.
        final int which = ++itemCount;
        TextView tv = row(name, (color == null ? SheetItemColor.Blue : color).color);
        tv.setOnClickListener(v -> {
            // The sheet closes before the listener runs; with a null listener, the tap still
            // closes it.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        content.addView(tv);
        return this;
    }

    public void show() {
        // Each call to show adds one more cancel row to the container.
        TextView cancel = row("取消", Color.BLACK);
        cancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(cancel);
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        // Every row gets 14 dp of padding on all sides, converted to pixels with the screen
        // density.
        int pad = BGAProgressBar.dp2px(context, 14);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public enum SheetItemColor {
        Blue(Color.parseColor("#037BFF")), Red(Color.parseColor("#FD4A2E"));

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
