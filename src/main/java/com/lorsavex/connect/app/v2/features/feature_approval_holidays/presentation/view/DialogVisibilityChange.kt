/*
 * Turns a Boolean callback into writes to a shared dialog visibility state, so true shows the
 * dialog and false hides it.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.MutableState

internal class DialogVisibilityChange(
    private val showDialog: MutableState<Boolean>
) : Function1<Boolean, Unit> {

        override fun invoke(visible: Boolean) {
           setVisibility(visible)
        }
    private fun setVisibility(visibility: Boolean) {
        showDialog.value = visibility
    }
    }
