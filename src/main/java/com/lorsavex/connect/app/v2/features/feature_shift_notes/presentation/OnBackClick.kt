/*
 * Returns a handler that triggers the hosting activity's back press, or does nothing when no
 * activity is found.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.content.Context

import com.lorsavex.connect.app.core.utils.findActivity

fun onBackClick(context: Context): () -> Unit {
    val action: () -> Unit = {
        context.findActivity()?.onBackPressed()
    }
    return action
}
