/*
 * Wraps the create screen's toolbar in the app theme, titled with the create string. Its up button
 * pops the parent fragment back stack, and the click lambda is remembered per fragment so
 * recompositions reuse it.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

internal class CheckinsThemeContent(private val fragment: CheckinsCreateFragment) {

    @Composable
    operator fun invoke() {
        LorsavexTheme {
            AlkToolbarV2(
                title = stringResource(R.string.create),
                upButton = true,
                onUpClicked = remember(fragment) { { fragment.parentFragmentManager.popBackStack() } }
            )
        }
    }
}
