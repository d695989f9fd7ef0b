/*
 * Shows a dialog with a title, a message and up to two buttons, built as a DialogFragment. Builder
 * fills a Config with texts, colors, sizes, a cancel rule and click listeners; build stores that
 * Config in the fragment's arguments, and onCreateView reads it back to fill the views. Each
 * button click runs its listener, if any, and then dismisses the dialog. Config is Parcelable so
 * it can live in the arguments Bundle, but only its display fields are written to a parcel. show
 * skips display once the manager's state is saved, while showAllowingStateLoss commits anyway.
 */
package com.zalritro.qxzsh.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalritro.qxzsh.R;
import com.ty.baselibrary.Listener.OnSingleClickListener;
import com.ty.baselibrary.utils.DensityUtil;

import java.lang.reflect.Field;

public class AlertDialog extends DialogFragment {
    /**
     * View fields are bound in onCreateView and are null before it runs.
     */
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvLeft;
    private TextView mTvRight;
    private View mDivider;

    /**
     * Collects settings into one Config; build is called last and the returned fragment is then
     * shown.
     */
    public static class Builder {
        private Context mContext;
        private Config mConfig;

        public Builder(Context context) {
            // Only the application context is kept, so the Config holds no reference to the
            // calling Activity.
            mContext = context.getApplicationContext();
            mConfig = new Config(mContext);
        }

        /**
         * Returns a new fragment carrying this builder's Config under the "config" argument key.
         */
        public AlertDialog build() {
            return newInstance(mConfig);
        }

        public Builder setTitle(CharSequence title) {
            mConfig.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            mConfig.content = content;
            return this;
        }

        public Builder setTitleTextColor(@ColorInt int color) {
            mConfig.titleTextColor = color;
            return this;
        }

        public Builder setContentTextColor(@ColorInt int color) {
            mConfig.contentTextColor = color;
            return this;
        }

        /**
         * The value reaches TextView.setTextSize(float), which reads it in sp; the same holds for
         * the other size setters.
         */
        public Builder setTitleTextSize(float dp) {
            mConfig.titleTextSize = dp;
            return this;
        }

        public Builder setContentTextSize(float dp) {
            mConfig.contentTextSize = dp;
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

        public Builder setLeftTextSize(float dp) {
            mConfig.leftTextSize = dp;
            return this;
        }

        public Builder setRightTextSize(float dp) {
            mConfig.rightTextSize = dp;
            return this;
        }

        public Builder setLeftTextColor(@ColorInt int textColor) {
            mConfig.leftTextColor = textColor;
            return this;
        }

        public Builder setRightTextColor(@ColorInt int textColor) {
            mConfig.rightTextColor = textColor;
            return this;
        }

        /**
         * False hides both the left button and the divider; the right button is always shown.
         */
        public Builder setLeftVisible(boolean visible) {
            mConfig.leftVisible = visible;
            return this;
        }


        /**
         * The listener runs before dismiss; with no listener the click only dismisses.
         */
        public Builder setOnLeftListener(final OnLeftListener listener) {
            mConfig.mLeftListener = listener;
            return this;
        }

        public Builder setOnRightListener(final OnRightListener listener) {
            mConfig.mRightListener = listener;
            return this;
        }

        /**
         * Defaults to false, so back presses and outside taps do not close the dialog unless this
         * is set.
         */
        public Builder setCancelAble(boolean cancelAble) {
            mConfig.cancelAble = cancelAble;
            return this;
        }
    }

    /**
     * Fragments need a public no-argument constructor for the system to recreate them; an instance
     * made directly, without build, has no arguments and fails in onCreateView.
     */
    public AlertDialog() {
    }

    /**
     * The key "config" must match the one read back in onCreateView.
     */
    private static AlertDialog newInstance(Config config) {
        Bundle args = new Bundle();
        AlertDialog fragment = new AlertDialog();
        args.putParcelable("config", config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is in onCreate and not
        // later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyle);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null&&getActivity()!=null) {
            // Runs after super.onStart, when the dialog window exists; width is 280 passed through
            // DensityUtil.dp2px and height wraps the content.
            int width = DensityUtil.dp2px(getActivity(),280.0F);
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_alert, container, false);
        mTvTitle = root.findViewById(R.id.mTvTitle);
        mTvContent = root.findViewById(R.id.mTvContent);
        mTvLeft = root.findViewById(R.id.mTvLeft);
        mTvRight = root.findViewById(R.id.mTvRight);
        mDivider = root.findViewById(R.id.mDivider);

        // Both checks throw if the fragment was not made through Builder.
        if (getArguments() == null) {
            throw new IllegalStateException("please use Builder to build dialog");
        }
        final Config config = getArguments().getParcelable("config");
        if (config == null) {
            throw new IllegalStateException("please use Builder to build dialog");
        }

        final Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the cancel rule is then
        // skipped.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(config.cancelAble);
            dialog.setCancelable(config.cancelAble);
            // Sets the fragment's own cancelable flag to match, so both agree with
            // config.cancelAble.
            setCancelable(config.cancelAble);
        }

        // A null or empty title hides the view; its size and color are applied only when it is
        // shown.
        if (TextUtils.isEmpty(config.title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(config.title);
            mTvTitle.setTextSize(config.titleTextSize);
            mTvTitle.setTextColor(config.titleTextColor);
        }

        if (TextUtils.isEmpty(config.content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(config.content);
            mTvContent.setTextSize(config.contentTextSize);
            mTvContent.setTextColor(config.contentTextColor);
        }

        // The divider is shown only together with the left button.
        if (config.leftVisible) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(config.leftText);
            mTvLeft.setTextSize(config.leftTextSize);
            mTvLeft.setTextColor(config.leftTextColor);
            mDivider.setVisibility(View.VISIBLE);
            mTvLeft.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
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

        // The right button is always visible, with the default label and color unless the Builder
        // changed them.
        mTvRight.setText(config.rightText);
        mTvRight.setTextColor(config.rightTextColor);
        mTvRight.setTextSize(config.rightTextSize);
        mTvRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (config.mRightListener != null) {
                    config.mRightListener.onRightClick();
                }
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Once state is saved, show would fail to commit, so the dialog is silently not shown
        // instead.
        if (!manager.isStateSaved()) {
            super.show(manager, tag);
        }
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Sets DialogFragment's private show-state flags, as show() would
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            // Failures here are only printed; the transaction below is still committed.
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
        // Does not throw after state is saved, but the added fragment may be lost if the activity
        // is restored from that saved state.
        ft.commitAllowingStateLoss();
    }

    public interface OnLeftListener {
        void onLeftClick();
    }

    public interface OnRightListener {
        void onRightClick();
    }

    /**
     * Carries every display setting from Builder to the fragment through the arguments Bundle.
     */
    private static class Config implements Parcelable {
        public CharSequence title;
        public CharSequence content;
        /**
         * ARGB values passed straight to TextView.setTextColor when the matching view is shown.
         */
        @ColorInt
        public int titleTextColor = 0xFF323232;
        @ColorInt
        public int contentTextColor = 0xFFA1A1A1;
        public float titleTextSize;
        public float contentTextSize;

        /**
         * Default button labels, used when the Builder does not set its own.
         */
        public CharSequence leftText = "取消";
        public CharSequence rightText = "确定";
        @ColorInt
        public int leftTextColor = 0xFF323232;
        @ColorInt
        public int rightTextColor = 0xFF72BDB6;
        public float leftTextSize;
        public float rightTextSize;
        public boolean leftVisible = true;
        public boolean cancelAble;
        public Context mContext;
        public OnLeftListener mLeftListener;
        public OnRightListener mRightListener;


        /**
         * Sets the default text sizes in sp and makes the dialog non-cancelable by default.
         */
        public Config(Context context) {
            this.mContext = context;
            titleTextSize = 17.0f;
            contentTextSize = 14.0f;
            leftTextSize = 17.0f;
            rightTextSize = 17.0f;
            cancelAble = false;
        }


        /**
         * Reads must match writeToParcel field for field, in the same order. Fields not read keep
         * their initializers: context and listeners null.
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
            // Booleans travel as one byte each, 1 or 0, and any nonzero byte reads back as true.
            leftVisible = in.readByte() != 0;
            cancelAble = in.readByte() != 0;
            // CHAR_SEQUENCE_CREATOR is the reader paired with TextUtils.writeToParcel used for the
            // same four fields.
            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            content = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            leftText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            rightText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor exactly; adding a field means adding
            // it to both at the same position.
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
            TextUtils.writeToParcel(content, dest, flags);
            TextUtils.writeToParcel(leftText, dest, flags);
            TextUtils.writeToParcel(rightText, dest, flags);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        /**
         * getParcelable uses this creator to rebuild a Config whenever the arguments have been
         * read back from a parcel.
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
