/*
 * Callback for a Hotel-to-String selection map that ignores the map and only closes the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.core.model.Hotel

import java.util.HashMap

import kotlinx.coroutines.Job

internal class HotelMapCloseSheet(private val closeSheet: () -> Job) : (HashMap<Hotel, String>?) -> Unit {
    override fun invoke(selection: HashMap<Hotel, String>?) { closeSheet() }
}
