/*
 * Builds one tab view from a Builder: an icon above an 11 sp label, stacked and centred.
 * setChecked swaps the icon resource and the label colour together. The constructor calls it with
 * false, so every new tab starts in the normal look. BottomBar reads getPosition both to report
 * taps and to decide which tab to check.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.qxzsh.R;

/**
 * One tab of the BottomBar: icon over name; the checked icon and the main colour when selected.
 */
public class BottomItemView extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mName;
    private final int mCheckIcon, mNormalIcon, mPosition;

    /**
     * Private, so tabs come only from Builder.build; any Builder field left unset arrives as null
     * or 0.
     */
    private BottomItemView(Context context, Builder builder) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        mName = new TextView(context);
        mName.setTextSize(11);
        mName.setText(builder.name);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCheckIcon = builder.checkIcon;
        mNormalIcon = builder.normalIcon;
        mPosition = builder.position;
        setChecked(false);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setChecked(boolean checked) {
        // An icon id that was never set is 0, which leaves the image empty.
        mIcon.setImageResource(checked ? mCheckIcon : mNormalIcon);
        mName.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.main_color : R.color.c_999999));
    }

    /**
     * Settings may be given in any order; each build call gives a new view.
     */
    public static class Builder {
        private String name;
        private int checkIcon, normalIcon, position;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCheckIcon(int checkIcon) {
            this.checkIcon = checkIcon;
            return this;
        }

        public Builder setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public BottomItemView build(Context context) {
            return new BottomItemView(context, this);
        }
    }
}
