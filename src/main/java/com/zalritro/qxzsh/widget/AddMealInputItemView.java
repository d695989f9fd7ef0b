/*
 * Builds one form row: a title, an optional unit, tip, divider line and question icon, and a text
 * field whose input rules come from XML attributes or setters. init inflates the row, reads the
 * InputItemView attributes, picks which of two EditTexts is shown from editAble, then applies
 * input rules through initInputType and an optional length filter. The editAble flag routes later
 * reads and writes: setHint, setContent and getContent each use mContentEt when editable and
 * mContentTv otherwise. For input code "8" with a positive decimal attribute, a watcher trims
 * digits after the point and forwards each change to the listener set through
 * setOnEidttextWatcher.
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

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入item
 */

public class AddMealInputItemView extends FrameLayout {

    private Context mContext;
    public TextView mTitleTv;
    private OnEidttextWatcher mOnEidttextWatcher;
    TextView mTipTv;
    /**
     * mContentEt is the live input field; mContentTv is shown in its place when editAble is false,
     * and in that mode holds the hint as real text.
     */
    EditText mContentEt, mContentTv;
    View mViewLine;
    ImageView mQuestionIv;
    TextView mUnitTv;

    /**
     * Copied from XML attributes in init; the setters below change some of them later.
     */
    String title;
    String hint;
    boolean editAble = true;
    boolean viewLineGone = false;
    /**
     * Code read by initInputType; "1" is also the fallback when the attribute is missing or empty.
     */
    String inputType = "1";
    boolean ivShow = false;
    String unit;
    /**
     * Set to -1 when the attribute is absent; only values above zero add a length filter.
     */
    int maxLength;
    String tips;
    /**
     * Digits allowed after the decimal point for input code "8"; -1 when absent, and any value of
     * 0 or less installs no watcher and makes setOnEidttextWatcher ignore its listener.
     */
    int decimal;

    public AddMealInputItemView(Context context) {
        this(context, null);
    }

    public AddMealInputItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs once per instance.
     */
    public AddMealInputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;

        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView at the end attaches it with the FrameLayout's default params.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_addmeal_input_view, null);

        mTitleTv = view.findViewById(R.id.add_meal_tv_title);
        mTipTv = view.findViewById(R.id.add_meal_tv_tip);
        mContentEt = view.findViewById(R.id.add_meal_et_content);
        mContentTv = view.findViewById(R.id.add_meal_tv_content);
        mViewLine = view.findViewById(R.id.add_meal_view_line);
        mQuestionIv = view.findViewById(R.id.add_meal_questionIv);
        mUnitTv = view.findViewById(R.id.add_meal_unitTv);


        // Indexes into R.styleable.InputItemView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputItemView);
        title = typedArray.getString(6);
        hint = typedArray.getString(2);
        editAble = typedArray.getBoolean(1, true);
        viewLineGone = typedArray.getBoolean(8, false);
        inputType = typedArray.getString(3);
        ivShow = typedArray.getBoolean(4, false);
        unit = typedArray.getString(7);
        maxLength = typedArray.getInt(5, -1);
        decimal = typedArray.getInt(0, -1);

        // getString returns null for a missing attribute, and a switch on a null String throws
        // NullPointerException, so the code must be non-empty before initInputType.
        if (TextUtils.isEmpty(inputType)) {
            inputType = "1";
        }
        // Every value is copied out before recycle, since the TypedArray must not be read
        // afterwards.
        typedArray.recycle();

        // Only one of the two fields is visible at a time; editAble defaults to true when the
        // attribute is absent.
        if (editAble) {
            mContentEt.setVisibility(VISIBLE);
            mContentTv.setVisibility(GONE);
        } else {
            mContentEt.setVisibility(GONE);
            mContentTv.setVisibility(VISIBLE);
        }


        // A null or empty unit hides the unit text entirely.
        if (TextUtils.isEmpty(unit)) {
            mUnitTv.setVisibility(GONE);
        } else {
            mUnitTv.setVisibility(VISIBLE);
            mUnitTv.setText(unit);
        }

        initInputType(inputType);

        // Runs after initInputType and appends to its filters, so the length limit is kept.
        if (maxLength > 0) {
            InputFilter[] current = mContentEt.getFilters();
            InputFilter[] merged = Arrays.copyOf(current, current.length + 1);
            merged[current.length] = new InputFilter.LengthFilter(maxLength);
            mContentEt.setFilters(merged);
        }
        mQuestionIv.setVisibility(ivShow ? VISIBLE : GONE);
        // Taps do nothing until setOnQuestionClick has supplied a listener.
        mQuestionIv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnQuestionClick != null) {
                    mOnQuestionClick.onClick();
                }
            }
        });
        // Runs after editAble is settled, because setHint writes to whichever field that flag
        // selects; setTitle turns a missing title into "".
        setTitle(title);
        setHint(hint);
        // The line is hidden only when viewLineGone is set; setTips makes it visible again.
        mViewLine.setVisibility(viewLineGone ? GONE : VISIBLE);
        addView(view);


    }


    /**
     * Applies the same rules to both fields so switching editable mode keeps them consistent;
     * codes outside "1" to "8" leave the fields unchanged.
     */
    public void initInputType(String inputType) {
        switch (inputType) {
            case "1":
                mContentEt.setInputType(InputType.TYPE_CLASS_TEXT);
                mContentTv.setInputType(InputType.TYPE_CLASS_TEXT);
                // Rejects emoji and symbol characters
                InputFilter inputFilter = new InputFilter() {
                    Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE |
                            Pattern.CASE_INSENSITIVE);

                    @Override
                    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                        // The match runs over the whole inserted text, so one matching character
                        // drops the entire insertion: pasting "ab☀" inserts nothing, because
                        // U+2600 falls in the third range.
                        Matcher matcher = pattern.matcher(charSequence);
                        if (matcher.find()) {
                            return "";
                        }
                        return null;
                    }
                };
                // setFilters replaces the whole array, so filters set on these fields earlier are
                // dropped.
                mContentEt.setFilters(new InputFilter[]{inputFilter});
                mContentTv.setFilters(new InputFilter[]{inputFilter});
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
                // Phone keypad plus an 11-character cap; like code "1", this replaces any earlier
                // filter array.
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                mContentEt.setFilters(filters);
                mContentTv.setFilters(filters);
                break;
            case "5":
                mContentEt.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mContentTv.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "6":
                mContentEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mContentTv.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            case "7":
                // Only ASCII digits and letters are accepted from the key listener.
                mContentEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                mContentTv.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                break;
            case "8":
                mContentEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mContentTv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Without a positive decimal no watcher is added, so decimal input is
                // unrestricted.
                if (decimal > 0) {
                    setEidttextWatcher();
                }


                break;
            default:
                break;
        }
    }

    /**
     * Called from initInputType for code "8"; does nothing unless decimal is positive.
     */
    public void setEidttextWatcher() {
        if (decimal > 0) {
            // Truncates input to at most `decimal` digits after the point
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                    if (sequence.toString().contains(".")) {
                        // Counts characters after the first point: with decimal 2 and "12.345", 6
                        // - 1 - 2 = 3 > 2, so the text is cut to indexOf + 2 + 1 = 5 characters,
                        // "12.34".
                        if (sequence.length() - 1 - sequence.toString().indexOf(".") > decimal) {
                            sequence = sequence.toString().subSequence(0,
                                    sequence.toString().indexOf(".") + decimal + 1);
                            // setText fires this watcher again; that nested call finds no more
                            // than decimal digits, so it does not cut again but does notify the
                            // listener.
                            mContentEt.setText(sequence);
                            // Puts the cursor after the trimmed text rather than leaving it where
                            // setText places it.
                            mContentEt.setSelection(sequence.length());
                        }
                    }
                    // Notified on every change, with or without a point, and always with the text
                    // after any trimming.
                    if (mOnEidttextWatcher != null) {
                        mOnEidttextWatcher.onTextChanged(mContentEt.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            };
            mContentEt.addTextChangedListener(textWatcher);
            // Keeps the watcher reachable through the view's tag, replacing any earlier tag.
            mContentEt.setTag(textWatcher);
        }
    }

    /**
     * Reapplies the rules for the new code; codes "1" and "4" replace the filter arrays, so the
     * length filter added in init does not survive them.
     */
    public void setInputType(String inputType) {
        this.inputType = inputType;
        initInputType(inputType);
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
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
     * In read-only mode the hint becomes real text drawn in gray, overwriting whatever content
     * mContentTv held.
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
     * Editable mode returns the trimmed field text; read-only mode returns "" when the text
     * contains either of the two phrases, so a hint written by setHintText that contains one of
     * them is not reported as content.
     */
    public String getContent() {
        if (editAble) {
            return mContentEt.getText().toString().trim();
        } else {
            if (mContentTv.getText().toString().contains("请输入") || mContentTv.getText().toString().contains("请扫描")) {
                return "";
            } else {
                return mContentTv.getText().toString().trim();
            }
        }
    }

    /**
     * Null or empty content becomes "", written to the field the current mode shows; in read-only
     * mode the gray color from setHintText stays.
     */
    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (editAble) {
            mContentEt.setText(content);
        } else {
            mContentTv.setText(content);
        }
    }

    /**
     * Shows the tip, forces the divider visible even if viewLineGone was set, and colors the
     * divider with the tip's current text color.
     */
    public void setTips(String tips) {
        this.tips = tips;
        mTipTv.setVisibility(VISIBLE);
        mTipTv.setText(tips);
        mViewLine.setVisibility(VISIBLE);
        mViewLine.setBackgroundColor(mTipTv.getCurrentTextColor());
    }

    /**
     * 设置是否可编辑
     *
     * @param editAble
     */
    public void setEditable(boolean editAble) {
        this.editAble = editAble;
        updateUiBasedOnEditAble();

    }

    /**
     * Switching to read-only copies the current edit text into mContentTv; switching back copies
     * nothing back and does not reapply the hint.
     */
    private void updateUiBasedOnEditAble() {
        if (editAble) {
            mContentEt.setVisibility(VISIBLE);
            mContentTv.setVisibility(GONE);
            // Disabling the hidden EditText keeps it from taking input while mContentTv is shown.
            mContentEt.setEnabled(true);
        } else {
            mContentEt.setVisibility(GONE);
            mContentTv.setVisibility(VISIBLE);
            mContentTv.setText(mContentEt.getText());
            mContentEt.setEnabled(false);
        }
    }


    /**
     * Null until setOnQuestionClick is called.
     */
    HeadLineView.onQuestionClick mOnQuestionClick;

    public void setOnQuestionClick(HeadLineView.onQuestionClick onQuestionClick) {
        this.mOnQuestionClick = onQuestionClick;
    }

    public interface onQuestionClick {
        void onClick();
    }

    /**
     * The listener is stored only when decimal is positive, the only case in which a watcher
     * exists to call it.
     */
    public void setOnEidttextWatcher(OnEidttextWatcher onEidttextWatcher) {
        if (decimal > 0) {
            this.mOnEidttextWatcher = onEidttextWatcher;
        }
    }

    public interface OnEidttextWatcher {
        void onTextChanged(String content);
    }

    /**
     * Returns the editable field even while read-only mode shows mContentTv.
     */
    public EditText getmContentEt() {
        return mContentEt;
    }
}
