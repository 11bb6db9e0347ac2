/*
 * Keeps two stored composable lambdas. Each draws AlertMessageScreen across the full available
 * size, and they differ only in which title and body string resources they show. Because they are
 * held in an object, each lambda is created once and reused instead of being rebuilt per use.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R

internal object ComposableSingletonsAlertMessageScreenKt {
    @Suppress("ktlint:standard:function-naming")
    val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // stringResource resolves during composition, so the texts follow the current
            // configuration's locale each time this content composes.
            AlertMessageScreen(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(R.string.shift_notes_empty_list_title),
                message = stringResource(R.string.shift_notes_empty_list_body),
            )
        }

    @Suppress("ktlint:standard:function-naming")
    val `lambda-2`: @Composable () -> Unit =
        @Composable {
            AlertMessageScreen(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(R.string.shift_notes_error_title),
                message = stringResource(R.string.shift_notes_error_body),
            )
        }
}
