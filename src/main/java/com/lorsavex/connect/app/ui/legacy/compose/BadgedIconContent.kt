/*
 * Draws the button's icon inside a slot that supplies a BoxScope, applying the button's own
 * modifier and the app's blue tint.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

internal class BadgedIconContent(
    private val button: AlkToolbarButton,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Icon(
            button.icon,
            contentDescription = "Icon",
            modifier = button.modifier,
            tint = colorResource(
                id = R.color.v3_lorsavex_blue
            )
        )
    }
}
