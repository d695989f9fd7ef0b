/*
 * Shows a fixed-width dialog with an optional title, optional message text and up to three
 * buttons, all configured through Builder. Builder fills one Config, build() stores it as the
 * "config" fragment argument, and onCreateView reads it back to set texts, sizes, colors,
 * visibility, cancelability and one click handler per button. onCreateView throws if that argument
 * is absent. Each button calls its own no-argument listener, if one is set, and then dismisses;
 * the first button can be hidden, while the second and third are always shown. show() skips
 * display once the manager's state is saved, while showAllowingStateLoss() commits regardless.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalritro.qxzsh.R;
import com.ty.baselibrary.Listener.OnSingleClickListener;
import com.ty.baselibrary.utils.DensityUtil;

import java.lang.reflect.Field;

public class AlertThreeSelectionDialog extends DialogFragment {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvFirst;
    private TextView mTvSecond;
    private TextView mTvThird;
    /**
     * Tied only to the first button: it is visible exactly when that button is, and no code here
     * touches a separator between the second and third buttons.
     */
    private View mDivider;

    /**
     * Private so that fragments come only from Builder.build(); the "config" key here and in
     * onCreateView must stay identical or the dialog throws on creation.
     */
    private static AlertThreeSelectionDialog newInstance(Config config) {
        Bundle bundle = new Bundle();
        AlertThreeSelectionDialog fragment = new AlertThreeSelectionDialog();
        bundle.putParcelable("config", config);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the Dialog is created, which DialogFragment does after onCreate, so the
        // no-title flag and MyDialogStyle reach the window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null) {
            // super.onStart has already shown the dialog here, so the layout set now overrides the
            // theme's size: the width comes from DensityUtil.dp2px with 280, and the height wraps
            // the content. Nothing happens without a dialog or an attached activity.
            int width = DensityUtil.dp2px(getActivity(), 280);//dialog宽度
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);//自适应高度
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container, because DialogFragment installs the returned view
        // into its dialog.
        View dialogView = inflater.inflate(R.layout.dialog_three_selection, container, false);
        mTvTitle= dialogView.findViewById(R.id.mTvTitle);
        mTvContent = dialogView.findViewById(R.id.mTvContent);
        mTvFirst = dialogView.findViewById(R.id.mTvFirst);
        mTvSecond = dialogView.findViewById(R.id.mTvSecond);
        mTvThird = dialogView.findViewById(R.id.mTvThird);
        mDivider = dialogView.findViewById(R.id.mDivider);
        // newInstance is the only place that sets arguments, and they survive recreation, so a
        // null here means the fragment was constructed some other way.
        if (getArguments() == null) {
            throw new IllegalStateException("please use Builder to build dialog");
        }

        // A Config that crossed a Parcel has null listeners, since writeToParcel skips them; each
        // button then just dismisses.
        final Config config = getArguments().getParcelable("config");
        if (config == null) {
            throw new IllegalStateException("please use Builder to build dialog");
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Cancelability is false unless setCancelAble(true) was called, so by default the
            // dialog ignores back presses and outside taps. The fragment-level flag is kept in
            // step because DialogFragment applies it to its dialog.
            dialog.setCanceledOnTouchOutside(config.cancelAble);
            dialog.setCancelable(config.cancelAble);
            setCancelable(config.cancelAble);
        }


        // A null or empty title hides the view, and its size and color are then left unset.
        if (TextUtils.isEmpty(config.title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(config.title);
            mTvTitle.setTextSize(config.titleTextSize);
            mTvTitle.setTextColor(config.titleTextColor);
        }

        // Message text follows the same rule: null or empty hides the view.
        if (TextUtils.isEmpty(config.content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(config.content);
            mTvContent.setTextSize(config.contentTextSize);
            mTvContent.setTextColor(config.contentTextColor);
        }

        // firstVisible defaults to true; hiding the first button hides the divider too, leaving
        // only the second and third buttons.
        if (config.firstVisible) {
            mTvFirst.setVisibility(View.VISIBLE);
            mTvFirst.setText(config.firstText);
            mTvFirst.setTextSize(config.firstTextSize);
            mTvFirst.setTextColor(config.firstTextColor);
            mDivider.setVisibility(View.VISIBLE);
            mTvFirst.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // A missing listener is tolerated. The dialog is dismissed after the callback
                    // returns, so the callback runs while the dialog is still up.
                    if (config.mFirstListener != null) {
                        config.mFirstListener.onFirstClick();
                    }
                    dismiss();
                }
            });
        } else {
            mTvFirst.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

        // No visibility setting exists for the second button, so it is always shown with its
        // configured label, color and size.
        mTvSecond.setText(config.secondText);
        mTvSecond.setTextColor(config.secondTextColor);
        mTvSecond.setTextSize(config.secondTextSize);
        mTvSecond.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (config.mSecondListener != null) {
                    // The same pattern as the first button: an optional callback, then dismiss.
                    config.mSecondListener.onSecondClick();
                }
                dismiss();
            }
        });


        // The third button is also always shown; its default label comes from Config.
        mTvThird.setText(config.thirdText);
        mTvThird.setTextColor(config.thirdTextColor);
        mTvThird.setTextSize(config.thirdTextSize);
        mTvThird.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Runs before dismiss(), just as the other buttons do.
                if (config.mThirdListener != null) {
                    config.mThirdListener.onThirdClick();
                }
                dismiss();
            }
        });

        return dialogView;
    }






    /**
     * A request after the state is saved is silently ignored: no transaction is made and nothing
     * signals the caller.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        //状态已保存时不显示，避免IllegalStateException
        if (!manager.isStateSaved())
            super.show(manager, tag);
    }

    /**
     * For callers that need the dialog even after the state is saved; it writes DialogFragment's
     * private mDismissed and mShownByMe flags to the values show() sets, then adds the fragment
     * itself.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // If the field cannot be found or written, the exception is only printed and execution
            // continues to the next step.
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
        // commitAllowingStateLoss does not throw once state is saved, but this addition can be
        // lost if the activity is restored from that earlier saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Called when the first button is tapped, before dismissal.
     */
    public interface OnFirstListener {
        void onFirstClick();
    }

    /**
     * Called when the second button is tapped, before dismissal.
     */
    public interface OnSecondListener {
        void onSecondClick();
    }

    /**
     * Called when the third button is tapped, before dismissal.
     */
    public interface OnThirdListener {
        void onThirdClick();
    }

    /**
     * The setters write straight into one Config and return this for chaining; anything not set
     * keeps the defaults from Config's field initializers and constructor.
     */
    public static class Builder {
        private Config mConfig;
        private Context mContext;

        public Builder(Context context) {
            // The application context is stored instead of the given one, so a Builder held longer
            // than an Activity does not keep that Activity alive.
            this.mContext = context.getApplicationContext();
            mConfig = new Config(mContext);
        }

        /**
         * Can be called more than once; each call yields a new fragment built from this Builder's
         * one Config.
         */
        public AlertThreeSelectionDialog build() {
            return AlertThreeSelectionDialog.newInstance(mConfig);
        }

        public Builder setTitle(CharSequence title) {
            mConfig.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            mConfig.content = content;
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

        public Builder setFirstText(CharSequence firstText) {
            mConfig.firstText = firstText;
            return this;
        }

        public Builder setSecondText(CharSequence secondText) {
            mConfig.secondText = secondText;
            return this;
        }

        public Builder setThirdText(CharSequence thirdText) {
            mConfig.thirdText = thirdText;
            return this;
        }


        public Builder setFirstTextSize(float firstTextSize) {
            mConfig.firstTextSize = firstTextSize;
            return this;
        }

        public Builder setSecondTextSize(float secondTextSize) {
            mConfig.secondTextSize = secondTextSize;
            return this;
        }

        public Builder setThirdTextSize(float thirdTextSize) {
            mConfig.thirdTextSize = thirdTextSize;
            return this;
        }

        public Builder setFirstTextColor(int firstTextColor) {
            mConfig.firstTextColor = firstTextColor;
            return this;
        }

        public Builder setSecondTextColor(int secondTextColor) {
            mConfig.secondTextColor = secondTextColor;
            return this;
        }

        public Builder setThirdTextColor(int thirdTextColor) {
            mConfig.thirdTextColor = thirdTextColor;
            return this;
        }


        /**
         * Only the first button has a visibility switch; passing false also hides the divider.
         */
        public Builder setFirstVisible(boolean firstVisible) {
            mConfig.firstVisible = firstVisible;
            return this;
        }

        public Builder setOnFirstListener(OnFirstListener listener) {
            mConfig.mFirstListener = listener;
            return this;
        }

        public Builder setOnSecondListener(OnSecondListener listener) {
            mConfig.mSecondListener = listener;
            return this;
        }

        public Builder setOnThirdListener(OnThirdListener listener) {
            mConfig.mThirdListener = listener;
            return this;
        }

        /**
         * Passing true lets back presses and outside taps close the dialog without calling any
         * listener.
         */
        public Builder setCancelAble(boolean cancelAble) {
            mConfig.cancelAble = cancelAble;
            return this;
        }
    }

    /**
     * Carries every setting through the fragment's argument Bundle. Sizes are used with
     * setTextSize(float), which treats them as sp, and colors with setTextColor(int).
     */
    private static class Config implements Parcelable {
        public Context mContext;
        public CharSequence title;
        public CharSequence content;
        public int titleTextColor = 0xFF323232;
        public int contentTextColor = 0xFFA1A1A1;
        public float titleTextSize;
        public float contentTextSize;
        /**
         * Default labels, used for any button whose setter is never called.
         */
        public CharSequence firstText = "取消";
        public CharSequence secondText = "确定";
        public CharSequence thirdText = "sure";
        public float firstTextSize;
        public float secondTextSize;
        public float thirdTextSize;
        public int firstTextColor = 0xFF323232;
        public int secondTextColor = 0xFF72BDB6;
        public int thirdTextColor = 0xFF72BDB6;
        /**
         * The two flags are written as single bytes in writeToParcel.
         */
        public boolean firstVisible = true;
        public boolean cancelAble;
        /**
         * These three references are never written to a Parcel, so they exist only on the Config
         * that Builder created.
         */
        public OnFirstListener mFirstListener;
        public OnSecondListener mSecondListener;
        public OnThirdListener mThirdListener;

        /**
         * Default sizes are 17 for the title and all three buttons, and 14 for the message text.
         */
        public Config(Context context) {
            this.mContext = context;
            titleTextSize = 17;
            contentTextSize = 14;
            firstTextSize = 17;
            secondTextSize = 17;
            thirdTextSize = 17;
            cancelAble = false;
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them: two ints, five floats,
         * three ints, two bytes, five texts. A field added to one method must be added at the same
         * position in the other.
         */
        protected Config(Parcel in) {
            titleTextColor = in.readInt();
            contentTextColor = in.readInt();
            titleTextSize = in.readFloat();
            contentTextSize = in.readFloat();
            firstTextSize = in.readFloat();
            secondTextSize = in.readFloat();
            thirdTextSize = in.readFloat();
            firstTextColor = in.readInt();
            secondTextColor = in.readInt();
            thirdTextColor = in.readInt();
            // Any nonzero byte becomes true; writeToParcel only ever writes 1 or 0.
            firstVisible = in.readByte() != 0;
            cancelAble = in.readByte() != 0;
            // A null text written by TextUtils.writeToParcel reads back as null, so an unset title
            // or message stays hidden after recreation.
            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            content = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            firstText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            secondText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            thirdText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes values only. mContext and the three listeners are skipped, so a Config read back
         * through the Parcel constructor has them all null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(titleTextColor);
            dest.writeInt(contentTextColor);
            dest.writeFloat(titleTextSize);
            dest.writeFloat(contentTextSize);
            dest.writeFloat(firstTextSize);
            dest.writeFloat(secondTextSize);
            dest.writeFloat(thirdTextSize);
            dest.writeInt(firstTextColor);
            dest.writeInt(secondTextColor);
            dest.writeInt(thirdTextColor);
            dest.writeByte((byte) (firstVisible ? 1 : 0));
            dest.writeByte((byte) (cancelAble ? 1 : 0));
            TextUtils.writeToParcel(title, dest, flags);
            TextUtils.writeToParcel(content, dest, flags);
            TextUtils.writeToParcel(firstText, dest, flags);
            TextUtils.writeToParcel(secondText, dest, flags);
            TextUtils.writeToParcel(thirdText, dest, flags);
        }

        /**
         * Used by Bundle.getParcelable whenever the argument Bundle must be unmarshalled, such as
         * after process recreation.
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
