/*
 * A labelled form field that holds two EditTexts and shows only one of them, chosen by the
 * editAble attribute: an editable input, or a second field used as a display. init reads the
 * styled attributes and then applies, in order, field visibility, the unit label, the length
 * limit, the input mode via initInputType, the title, the hint and the divider. setHint,
 * setContent and getContent each pick whichever field editAble selects. getContent treats prompt
 * text left in the display field as empty. setTips shows a tip message and recolours the divider
 * to match it.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.qxzsh.R;
import com.ty.baselibrary.Listener.OnSingleClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputItemView extends FrameLayout {

    TextView mTitleTv;
    TextView mTipTv;

    EditText mContentEt;
    EditText mContentTv;
    ImageView mQuestionIv;

    String title;
    String hint;
    boolean editAble;
    boolean viewLineGone;
    /**
     * Mode code "1" (plain text with emoji blocking) is also the fallback when the attribute is
     * missing or empty.
     */
    String inputType = "1";
    boolean ivShow;
    View mViewLine;
    String tips;
    //单位
    TextView mUnitTv;
    String unit;
    private Context mContext;
    /**
     * -1 means no limit; only values above 0 install a LengthFilter.
     */
    int maxLength;


    public InputItemView(Context context) {
        this(context, null);
    }

    public InputItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Digits allowed after the decimal point in mode "8"; -1 turns trimming off. It is read in
     * init before initInputType runs, which is the only point where it is consulted.
     */
    int decimal;

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflated without a parent and added at the end of init with FrameLayout's default
        // params.
        ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_input_view, null);

        mTitleTv = rootView.findViewById(R.id.tv_title);
        mTipTv = rootView.findViewById(R.id.tv_tip);
        mContentEt = rootView.findViewById(R.id.tv_content_et);
        mContentTv = rootView.findViewById(R.id.tv_content);
        mViewLine = rootView.findViewById(R.id.view_line);
        mQuestionIv = rootView.findViewById(R.id.questionIv);
        mUnitTv = rootView.findViewById(R.id.unitTv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputItemView);
        title = ta.getString(6);
        hint = ta.getString(2);
        editAble = ta.getBoolean(1, true);
        viewLineGone = ta.getBoolean(8, false);
        inputType = ta.getString(3);
        ivShow = ta.getBoolean(4, false);
        unit = ta.getString(7);
        maxLength = ta.getInt(5, -1);
        decimal = ta.getInt(0, -1);
        // The fallback also keeps the string switch in initInputType from receiving null, which
        // would throw a NullPointerException.
        if (TextUtils.isEmpty(inputType)) {
            inputType = "1";
        }
        ta.recycle();
        if (editAble) {
            mContentEt.setVisibility(VISIBLE);
            mContentTv.setVisibility(GONE);
        } else {
            mContentEt.setVisibility(GONE);
            mContentTv.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(unit)) {
            mUnitTv.setVisibility(GONE);
        } else {
            mUnitTv.setVisibility(VISIBLE);
            mUnitTv.setText(unit);
        }
        // Modes "1" and "4" replace this filter array later. Mode "1" re-adds the same length
        // limit, mode "4" swaps it for an 11-character limit, and the other modes keep it.
        if (maxLength > 0) {
            mContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength),});
        }
        initInputType(inputType);
        mQuestionIv.setVisibility(ivShow ? VISIBLE : GONE);
        mQuestionIv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if(mOnQuestionClick != null){
                    mOnQuestionClick.onClick();
                }
            }
        });
        // Runs after editAble is known. In display mode, setHint writes the hint as the display
        // field's actual text, in grey.
        setTitle(title);
        setHint(hint);
        mViewLine.setVisibility(viewLineGone ? GONE : VISIBLE);
        addView(rootView);
    }

    /**
     * Applies input mode codes "1" to "8" to both fields; any other code leaves the fields
     * unchanged. setFilters replaces earlier filters rather than adding to them.
     */
    public void initInputType(String inputType) {
        switch (inputType) {
            case "1":
                mContentEt.setInputType(InputType.TYPE_CLASS_TEXT);
                mContentTv.setInputType(InputType.TYPE_CLASS_TEXT);
                InputFilter emojiFilter = new InputFilter() {
                    // Matches characters in two surrogate-pair blocks of pictographs and in U+2600
                    // to U+27FF.
                    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        Matcher emojiMatcher = emoji.matcher(source);
                        // If any matching character is in the inserted text, the whole insertion
                        // is dropped; returning null accepts the input unchanged. For example,
                        // pasting "ab😀" inserts nothing.
                        if (emojiMatcher.find()) {
                            return "";
                        }
                        return null;
                    }
                };
                // The editable field keeps its length limit here because this call overwrites the
                // filter set in init.
                mContentEt.setFilters(maxLength > 0 ? new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)} : new InputFilter[]{emojiFilter});
                mContentTv.setFilters(new InputFilter[]{emojiFilter});
                break;
            case "2":
                mContentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                mContentTv.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "3":
                mContentEt.setInputType(InputType.TYPE_CLASS_PHONE);
                mContentTv.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "4":
                mContentEt.setInputType(InputType.TYPE_CLASS_PHONE);
                mContentTv.setInputType(InputType.TYPE_CLASS_PHONE);
                // This limit replaces any maxLength filter on both fields.
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                mContentEt.setFilters(filters);
                mContentTv.setFilters(filters);
                break;
            case "5":
                mContentEt.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mContentTv.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "6":
                mContentEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mContentTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case "7":
                // Restricts keys to ASCII digits and letters without setting an input type class.
                mContentEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                mContentTv.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                break;
            case "8":
                mContentEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mContentTv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Trimming is installed only on the editable field, and only when a positive digit
                // count was given.
                if(decimal > 0){
                    mContentEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Example with decimal 2: "3.14159" has length 7 and the point at
                            // index 1, and 7-1-1=5 > 2, so the text is cut to subSequence(0, 4) =
                            // "3.14" and the cursor moves to its end. The setText call fires this
                            // method again, but then 4-1-1=2 fails the check, so it does not loop.
                            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > decimal) {
                                s = s.toString().subSequence(0, s.toString().indexOf(".") + decimal + 1);
                                mContentEt.setText(s);
                                mContentEt.setSelection(s.length());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Stores the new code and reapplies it immediately.
     */
    public void setInputType(String inputType){
        this.inputType = inputType;
        initInputType(inputType);
    }

    public void setTitle(String title) {
        this.title = title;
        setTitleText();
    }

    private void setTitleText() {
        mTitleTv.setText(title);
    }

    public void setHint(String hint) {
        this.hint = hint;
        setHintText();
    }

    /**
     * In edit mode the value becomes a real hint. Otherwise it becomes the display field's text,
     * coloured with c_929292.
     */
    public void setHintText() {
        if (editAble) {
            mContentEt.setHint(hint);
        } else {
            mContentTv.setText(hint);
            mContentTv.setTextColor(mContext.getResources().getColor(R.color.c_929292));
        }
    }

    /**
     * Trims the editable field's text. For the display field, text containing either prompt phrase
     * 请输入 or 请扫描 is treated as unset, so a hint written there by setHintText returns "".
     */
    public String getContent() {
        if (editAble)
            return mContentEt.getText().toString().trim();
        else{
            if (mContentTv.getText().toString().contains("请输入") || mContentTv.getText().toString().contains("请扫描")) {
                return "";
            }
            return mContentTv.getText().toString().trim();
        }
    }

    public void setContent(String content){
        if (editAble)
            mContentEt.setText(content);
        else
            mContentTv.setText(content);
    }

    /**
     * Makes the divider visible even when viewLineGone hid it, and paints it in the tip's current
     * text colour.
     */
    public void setTips(String tips) {
        this.tips = tips;
        mTipTv.setVisibility(VISIBLE);
        mTipTv.setText(tips);
        mViewLine.setVisibility(VISIBLE);
        mViewLine.setBackgroundColor(mTipTv.getCurrentTextColor());
    }

    /**
     * Typed with HeadLineView's callback interface, so the same listener type works for both
     * views.
     */
    HeadLineView.onQuestionClick mOnQuestionClick;

    public void setOnQuestionClick(HeadLineView.onQuestionClick onQuestionClick) {
        mOnQuestionClick = onQuestionClick;
    }

    public interface onQuestionClick{
        void onClick();
    }
}
