/*
 * Shows a fixed-width dialog with an optional title, an optional text field and one or two
 * buttons, configured entirely through Builder. Builder fills one Config, build() stores it under
 * the "config" argument, and onCreateView reads it back to set texts, sizes, colors, visibility,
 * cancelability and click handlers. onCreateView throws if that argument is absent. The right
 * button passes the field's current text to its listener, while the optional left button calls its
 * listener with no argument, and both then dismiss. show() skips display once the manager's state
 * is saved, while showAllowingStateLoss() commits anyway.
 */
package com.zalritro.qxzsh.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalritro.qxzsh.R;
import com.ty.baselibrary.Listener.OnSingleClickListener;
import com.ty.baselibrary.utils.DensityUtil;

import java.lang.reflect.Field;

public class AlertEditDialog extends DialogFragment {
    private TextView mTvTitle;
    private EditText mEtContent;
    private TextView mTvLeft;
    private TextView mTvRight;
    /**
     * Shown or hidden together with the left button, so it appears only when both buttons do.
     */
    private View mDivider;

    /**
     * Private so the only route is Builder.build(); the "config" key written here must match the
     * one onCreateView reads.
     */
    private static AlertEditDialog newInstance(Config config) {
        Bundle bundle = new Bundle();
        AlertEditDialog fragment = new AlertEditDialog();
        bundle.putParcelable("config", config);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before DialogFragment creates its Dialog, so the no-title style and
        // the MyDialogStyle theme take effect on that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null) {
            // Runs after super.onStart, which shows the dialog, so this window size replaces the
            // theme's; the width comes from DensityUtil.dp2px with 280. It is skipped when no
            // dialog exists, as for an embedded fragment, or when no activity is attached.
            int width = DensityUtil.dp2px(getActivity(), 280);//dialog宽度
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);//自适应高度
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view into its dialog
        // itself.
        View dialogView = inflater.inflate(R.layout.dialog_edit, container, false);

        mTvTitle= dialogView.findViewById(R.id.mTvTitle);
        mEtContent = dialogView.findViewById(R.id.mEtContent);
        mTvLeft = dialogView.findViewById(R.id.mTvLeft);
        mTvRight = dialogView.findViewById(R.id.mTvRight);
        mDivider = dialogView.findViewById(R.id.mDivider);
        // Arguments exist only when newInstance made the fragment; the framework restores them
        // when it recreates the fragment, so the check also holds after recreation.
        if (getArguments() == null) {
            throw new IllegalStateException("please use Builder to build dialog");
        }

        // After process recreation this Config is rebuilt from its Parcel, which leaves both
        // listeners null, so the buttons then only dismiss.
        final Config config = getArguments().getParcelable("config");
        if (config == null) {
            throw new IllegalStateException("please use Builder to build dialog");
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            // With the default cancelAble of false, back presses and outside taps do nothing and
            // only the buttons close the dialog; the fragment's own flag is also set because
            // DialogFragment applies it to the dialog it builds.
            dialog.setCanceledOnTouchOutside(config.cancelAble);
            dialog.setCancelable(config.cancelAble);
            setCancelable(config.cancelAble);
        }


        // TextUtils.isEmpty treats null and "" alike, so an unset title hides the view and its
        // size and color are never applied.
        if (TextUtils.isEmpty(config.title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(config.title);
            mTvTitle.setTextSize(config.titleTextSize);
            mTvTitle.setTextColor(config.titleTextColor);
        }

        // With no hint the field is hidden, yet the right button still reads its text and passes
        // it on.
        if (TextUtils.isEmpty(config.hint)) {
            mEtContent.setVisibility(View.GONE);
        } else {
            mEtContent.setHint(config.hint);
            mEtContent.setTextSize(config.contentTextSize);
            mEtContent.setTextColor(config.contentTextColor);
        }

        //限制输入框输入空格
        mEtContent.setFilters(new InputFilter[]{new SpaceFilter()});

        // leftVisible defaults to true; turning it off hides the divider as well.
        if (config.leftVisible) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(config.leftText);
            mTvLeft.setTextSize(config.leftTextSize);
            mTvLeft.setTextColor(config.leftTextColor);
            mDivider.setVisibility(View.VISIBLE);
            mTvLeft.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // A null listener is allowed. dismiss() runs after the callback, so the
                    // callback still sees the dialog showing.
                    if (config.mLeftListener != null) {
                        config.mLeftListener.onLeftClick();
                    }
                    dismiss();
                }
            });
        } else {
            mTvLeft.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

        // The right button has no visibility switch and is always shown.
        mTvRight.setText(config.rightText);
        mTvRight.setTextColor(config.rightTextColor);
        mTvRight.setTextSize(config.rightTextSize);
        mTvRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (config.mRightListener != null) {
                    // The text is read at click time, so the listener gets the field's content as
                    // it is when the button is tapped.
                    config.mRightListener.onRightClick(mEtContent.getText().toString());
                }
                dismiss();
            }
        });

        return dialogView;
    }






    /**
     * When skipped, the request is simply dropped: nothing is queued and no error is raised, so
     * the caller gets no dialog.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        //状态已保存时不显示，避免IllegalStateException
        if (!manager.isStateSaved())
            super.show(manager, tag);
    }

    /**
     * Sets two private DialogFragment flags by reflection to the values show() leaves them at, so
     * that a later dismiss() treats the dialog as shown; if a field is missing, the error is
     * printed and the commit still goes ahead.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit(), this does not throw after state is saved, but the addition can be lost
        // if the activity is later restored from that saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Called on a left-button tap, before the dialog dismisses.
     */
    public interface OnLeftListener {
        void onLeftClick();
    }

    /**
     * content is the text field's text at tap time and may be empty.
     */
    public interface OnRightListener {
        void onRightClick(String content);
    }

    /**
     * Each setter changes the single Config and returns this for chaining; values that are never
     * set keep Config's defaults.
     */
    public static class Builder {
        private Config mConfig;
        private Context mContext;

        public Builder(Context context) {
            // Only the application context is kept, so a Builder held longer than an Activity does
            // not keep that Activity alive.
            this.mContext = context.getApplicationContext();
            mConfig = new Config(mContext);
        }

        /**
         * Each call makes a new fragment around this Builder's single Config.
         */
        public AlertEditDialog build() {
            return AlertEditDialog.newInstance(mConfig);
        }

        public Builder setTitle(CharSequence title) {
            mConfig.title = title;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            mConfig.hint = hint;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            mConfig.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setContentTextColor(int contentTextColor) {
            mConfig.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setTitleTextSize(float titleTextSize) {
            mConfig.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setContentTextSize(float contentTextSize) {
            mConfig.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setLeftText(CharSequence leftText) {
            mConfig.leftText = leftText;
            return this;
        }

        public Builder setRightText(CharSequence rightText) {
            mConfig.rightText = rightText;
            return this;
        }


        public Builder setLeftTextSize(float leftTextSize) {
            mConfig.leftTextSize = leftTextSize;
            return this;
        }

        public Builder setRightTextSize(float rightTextSize) {
            mConfig.rightTextSize = rightTextSize;
            return this;
        }

        public Builder setLeftTextColor(int leftTextColor) {
            mConfig.leftTextColor = leftTextColor;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            mConfig.rightTextColor = rightTextColor;
            return this;
        }


        public Builder setLeftVisible(boolean leftVisible) {
            mConfig.leftVisible = leftVisible;
            return this;
        }

        public Builder setOnLeftListener(OnLeftListener listener) {
            mConfig.mLeftListener = listener;
            return this;
        }

        public Builder setOnRightListener(OnRightListener listener) {
            mConfig.mRightListener = listener;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            mConfig.cancelAble = cancelAble;
            return this;
        }
    }

    /**
     * Parcelable so it can travel in the fragment's argument Bundle. Sizes go to
     * TextView.setTextSize(float), which reads them as sp, and colors go to setTextColor(int).
     */
    private static class Config implements Parcelable {
        public Context mContext;
        public CharSequence title;
        public CharSequence hint;
        public int titleTextColor = 0xFF323232;
        public int contentTextColor = 0xFFA1A1A1;
        public float titleTextSize;
        public float contentTextSize;
        /**
         * Button labels used when setLeftText or setRightText is never called.
         */
        public CharSequence leftText = "取消";
        public CharSequence rightText = "确定";
        public float leftTextSize;
        public float rightTextSize;
        public int leftTextColor = 0xFF323232;
        public int rightTextColor = 0xFF72BDB6;
        public boolean leftVisible = true;
        public boolean cancelAble;
        /**
         * Listeners exist only in memory; writeToParcel leaves them out.
         */
        public OnLeftListener mLeftListener;
        public OnRightListener mRightListener;

        /**
         * Default sizes: 17 for the title and both buttons, 14 for the field.
         */
        public Config(Context context) {
            this.mContext = context;
            titleTextSize = 17;
            contentTextSize = 14;
            leftTextSize = 17;
            rightTextSize = 17;
            cancelAble = false;
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them: two ints, four floats,
         * two ints, two bytes, four texts. A field added to one method must be added at the same
         * position in the other.
         */
        protected Config(Parcel in) {
            titleTextColor = in.readInt();
            contentTextColor = in.readInt();
            titleTextSize = in.readFloat();
            contentTextSize = in.readFloat();
            leftTextSize = in.readFloat();
            rightTextSize = in.readFloat();
            leftTextColor = in.readInt();
            rightTextColor = in.readInt();
            // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
            leftVisible = in.readByte() != 0;
            cancelAble = in.readByte() != 0;
            // TextUtils gives null back as null, so an unset title or hint stays hidden after
            // recreation.
            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            leftText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            rightText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only the values are written. mContext and both listeners are left out and come back null
         * in any Config read by the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(titleTextColor);
            dest.writeInt(contentTextColor);
            dest.writeFloat(titleTextSize);
            dest.writeFloat(contentTextSize);
            dest.writeFloat(leftTextSize);
            dest.writeFloat(rightTextSize);
            dest.writeInt(leftTextColor);
            dest.writeInt(rightTextColor);
            dest.writeByte((byte) (leftVisible ? 1 : 0));
            dest.writeByte((byte) (cancelAble ? 1 : 0));
            TextUtils.writeToParcel(title, dest, flags);
            TextUtils.writeToParcel(hint, dest, flags);
            TextUtils.writeToParcel(leftText, dest, flags);
            TextUtils.writeToParcel(rightText, dest, flags);
        }

        /**
         * Used by Bundle.getParcelable when the arguments must be unmarshalled, for example after
         * the process is recreated.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }
}
