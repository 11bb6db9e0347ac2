/*
 * Builds a bottom-sheet dialog that shows a Compose calendar picker inside an inflated layout and
 * reports the chosen date to a listener. The listener is held in dateCallback. It can be assigned
 * directly or through setCallback, and it must be set before a date is picked or the choice
 * reaches no one. Picking a date notifies the listener and then dismisses the dialog, while the
 * top bar's close action only dismisses it.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.CalendarPicker
import com.lorsavex.connect.app.ui.legacy.compose.FilterModalTopBar
import com.lorsavex.connect.app.v2.feature_news.presentation.BottomSheetDateListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectDateBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Nullable; when it is null, picking a date still closes the sheet but the picked date is
     * dropped.
     */
    var dateCallback: BottomSheetDateListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the fragment's theme makes the sheet dialog use whatever style is set for this
        // fragment.
        val dialog = BottomSheetDialog(requireContext(), theme);
        dialog.setContentView(R.layout.select_date_bottom_sheet_fragment)

        // The safe calls below mean that a layout without this id yields an empty dialog rather
        // than a crash.
        val selectDateComposeView = dialog.findViewById<ComposeView>(R.id.composeView)

        selectDateComposeView?.setBackgroundColor(resources.getColor(R.color.v3_lorsavex_blue))

        selectDateComposeView?.setContent {
            // Coroutines launched from this scope are tied to the composition and are cancelled
            // when the content leaves composition.
            val coroutineScope = rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(bottom = dimensionResource(id = R.dimen.spacing_s)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .heightIn(min = 70.dp, max = 700.dp)
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colors.surface),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The close action dismisses the dialog without calling the listener, so
                    // closing this way reports no date.
                    FilterModalTopBar(stringResource(id = R.string.due_date)) {
                        CoroutineScope(Dispatchers.IO).launch {
                            dialog.dismiss()
                        }
                    }

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))

                        CalendarPicker(
                            null,
                            modifier = Modifier.weight(1f), callback = {
                                coroutineScope.launch {
                                    // The listener is called before dismiss, so it receives the
                                    // date while the dialog is still showing.
                                    dateCallback?.onDismissWithDateParameter(it)
                                    dialog.dismiss()
                                }
                            }
                        )
                    }
                }
            }
        }
        return dialog
    }

    /**
     * Has the same effect as assigning dateCallback directly, and a later call replaces the
     * earlier listener.
     */
    fun setCallback(callback: BottomSheetDateListener) {
        dateCallback = callback
    }
}
