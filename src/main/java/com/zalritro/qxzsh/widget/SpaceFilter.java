/*
 * Strips spaces from each piece of inserted text; returning null accepts the input unchanged, so
 * text without spaces passes exactly as typed.
 */
package com.zalritro.qxzsh.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that keeps spaces out of a field: typed or pasted text is taken without them.
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        // Pasting "a b c" inserts "abc".
        return typed.contains(" ") ? typed.replace(" ", "") : null;
    }
}
