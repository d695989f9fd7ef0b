/*
 * Compiles the shared RGI emoji regex into a case-insensitive, Unicode-aware Pattern.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import java.util.regex.Pattern

/**
 * Emojis in official EmojiList
 */
internal object PatternRgiProvider : () -> Pattern {
    override fun invoke(): Pattern {
        // Each call compiles again and returns a new Pattern.
        return Pattern.compile(EmojiFilter.emojiRegexRGI, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
    }
}
