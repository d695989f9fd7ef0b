package com.zalritro.qxzsh.ui.activity.wallet.collection

import java.util.regex.Pattern

/**
 * Matches RGI emojis or the older emoji characters, case-insensitive.
 */
internal object PatternOldProvider : () -> Pattern {
    override fun invoke(): Pattern {
        // RGI is tried first, so a full RGI sequence wins over old characters.
        return Pattern.compile(
            EmojiFilter.emojiRegexRGI + "|" + EmojiFilter.emojiRegexOld,
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        )
    }
}
