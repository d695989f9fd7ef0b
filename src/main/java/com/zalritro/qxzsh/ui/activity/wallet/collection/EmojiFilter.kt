/*
 * Strips emoji from text entering a field that has this InputFilter. Android calls filter with the
 * range of new input. The method searches only source from start to end using patternRGI, which is
 * built lazily on first use.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Drops emoji (the official list, [patternRGI]) from what is typed or pasted into the apply forms.
 */
class EmojiFilter : InputFilter {
    /**
     * For example, pasting "a😀b" matches the middle character, so "ab" is returned. The result is
     * a plain String, so any spans on the pasted text are dropped.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val matcher = patternRGI.matcher(source.subSequence(start, end))
        // null keeps the input as typed
        return if (matcher.find()) matcher.replaceAll("") else null
    }

    companion object {
        /** Flags, keycaps, pictographs with their variation selector, skin tone and ZWJ joins. */
        const val emojiRegexRGI = "[\\x{1F1E6}-\\x{1F1FF}]{2}|[0-9#*]\\x{FE0F}?\\x{20E3}" +
                "|[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2B05}-\\x{2B07}\\x{2B1B}\\x{2B1C}\\x{2B50}\\x{2B55}\\x{3030}\\x{303D}\\x{3297}\\x{3299}]" +
                "\\x{FE0F}?[\\x{1F3FB}-\\x{1F3FF}]?(?:\\x{200D}[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}]\\x{FE0F}?[\\x{1F3FB}-\\x{1F3FF}]?)*"
        /** Arrows, technical signs, shapes and the private-use codes of the old carrier emoji. */
        const val emojiRegexOld = "[\\x{2190}-\\x{21FF}\\x{2300}-\\x{23FF}\\x{25A0}-\\x{25FF}\\x{2B00}-\\x{2BFF}\\x{E000}-\\x{F8FF}]"
        /** Signs that are emoji in text presentation. */
        const val emojiRegexText = "[\\x{00A9}\\x{00AE}\\x{203C}\\x{2049}\\x{2122}\\x{2139}\\x{24C2}\\x{FE0E}]"

        /**
         * Each pattern is built by its provider on first access and then reused. filter reads only
         * patternRGI.
         */
        val patternRGI: Pattern by lazy(PatternRgiProvider)
        val patternOld: Pattern by lazy(PatternOldProvider)
        val patternText: Pattern by lazy(PatternTextProvider)
    }
}
