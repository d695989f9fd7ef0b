package com.zalritro.qxzsh.ui.activity.wallet.collection

import java.util.regex.Pattern

/**
 * Picks the shared [Pattern] for a type: 0 RGI, 1 old, 2 text, anything else RGI.
 */
internal class PatternByTypeProvider(
    val type: Int
) : () -> Pattern {
    override fun invoke(): Pattern {
        // Any type outside 0..2, such as -1 or 3, falls back to RGI.
        return when (type) {
            0 -> EmojiFilter.patternRGI
            1 -> EmojiFilter.patternOld
            2 -> EmojiFilter.patternText
            else -> EmojiFilter.patternRGI
        }
    }
}
