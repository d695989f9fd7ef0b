package com.zalritro.qxzsh.ui.activity.wallet.collection

import java.util.regex.Pattern

/**
 * Matches RGI emojis or the text emoji characters, case-insensitive.
 */
internal object PatternTextProvider : () -> Pattern {
    override fun invoke(): Pattern {
        // RGI is tried first, so full RGI sequences win over text characters.
        return Pattern.compile(
            EmojiFilter.emojiRegexRGI + "|" + EmojiFilter.emojiRegexText,
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        )
    }
}
