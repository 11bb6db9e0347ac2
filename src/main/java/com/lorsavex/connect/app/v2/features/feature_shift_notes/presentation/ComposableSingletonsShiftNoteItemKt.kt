/*
 * Keeps reusable composable lambdas as fields of a single object, so a tinted icon, preview
 * content that renders a mocked shift note, and a lambda wrapped under a fixed composable key are
 * built once and shared.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.data.mock.getMockedShiftNote

/**
 * Kotlin initializes the object's fields once, on first access, so callers share these lambda
 * instances. The preview lambda calls rememberNavController only when it runs inside a
 * composition, because a remember call needs that context.
 */
internal object ComposableSingletons_ShiftNoteItemKt {

    // Wraps the separately compiled lambda class under its composable key.
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(1179063221, false, `ComposableSingletons$ShiftNoteItemKt$1`.INSTANCE) as @Composable () -> Unit

    // "More" icon shown on a shift note item.
    internal val moreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.v3_more_vertical),
            contentDescription = "view",
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.v3_grey_10)
        )
    }

    // Preview content rendering a mocked shift note.
    internal val shiftNotePreviewContent: @Composable () -> Unit = {
        val controller = rememberNavController()
        ShiftNoteItem(getMockedShiftNote(), navController = controller)
    }
}
