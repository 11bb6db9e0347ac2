/*
 * A function object that turns a modifier into a background filled with the stored mention color.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class MentionBackgroundModifier(private val mentionColor: Color) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return Modifier.background(mentionColor)
    }
}
