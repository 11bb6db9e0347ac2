/*
 * Shows the announcement_dialog layout in a bottom sheet dialog. The fragment keeps no state or
 * arguments, and newInstance only returns a new instance.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorsavex.connect.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AnnouncementsBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.announcement_dialog, container, false)
    }

    companion object {
        fun newInstance(): AnnouncementsBottomSheet {
            return AnnouncementsBottomSheet()
        }
    }
}
