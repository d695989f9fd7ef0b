/*
 * A consent dialog. It inflates a title-less layout and turns two fixed character ranges of the
 * protocol string into coloured, non-underlined links that open WebProtocolActivity. It also wires
 * the agree and disagree buttons. Agreeing stores the consent flag, notifies the listener set
 * through setOnAgreeClick, then closes the dialog. Disagreeing closes the dialog and finishes the
 * host activity. The listener must be set before the user taps agree, otherwise only the flag is
 * saved.
 */
package com.zalritro.qxzsh.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.common.WebProtocolActivity;
import com.ty.baselibrary.utils.SPUtils;

public class ProtocolDialog extends DialogFragment implements View.OnClickListener {

    private OnAgreeClick onAgreeClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_protocol, container);
        TextView agreeTv = view.findViewById(R.id.agreeProtocol_tv);
        TextView contentTv = view.findViewById(R.id.content_tv1);
        TextView disAgreeTv = view.findViewById(R.id.disAgreeProtocol_tv);
        agreeTv.setOnClickListener(this);
        disAgreeTv.setOnClickListener(this);
        SpannableString ss = new SpannableString(getString(R.string.protocol));
        // Offsets 5–11 and 12–18 are fixed positions in R.string.protocol, so rewording that
        // string moves the links; each range gets both a click span and a matching colour span.
        ss.setSpan(new SpanClick("用户隐私", "http://docs.example/doc/index.php?id=4"), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new SpanClick("用户服务", "http://docs.example/doc/index.php?id=2"), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.main_color)), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.main_color)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreeProtocol_tv:
                // Writes 1 under "AppPrivacyPolicy" before the callback runs, so the flag is
                // stored whether or not a listener is set.
                SPUtils.put(getActivity(), "AppPrivacyPolicy", 1);
                if (onAgreeClick != null) {
                    onAgreeClick.onAgree();
                }
                dismiss();
                break;
            case R.id.disAgreeProtocol_tv:
                dismiss();
                // Refusing consent ends the hosting activity as well as the dialog.
                getActivity().finish();
                break;
        }


    }

    public void setOnAgreeClick(OnAgreeClick onAgreeClick) {
        this.onAgreeClick = onAgreeClick;
    }

    public interface OnAgreeClick {
        void onAgree();
    }

    /**
     * Non-static inner class so onClick can reach the fragment's getActivity() and
     * startActivity(); name travels as the "titleName" extra and url as "webLink".
     */
    class SpanClick extends ClickableSpan {
        String url;
        String name;

        public SpanClick(String name, String url) {
            this.url = url;
            this.name = name;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebProtocolActivity.class);
            intent.putExtra("titleName", name);
            intent.putExtra("webLink", url);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Drops the default underline; the link colour comes from the separate
            // ForegroundColorSpan set on the same range.
            ds.setUnderlineText(false);
        }
    }

}
