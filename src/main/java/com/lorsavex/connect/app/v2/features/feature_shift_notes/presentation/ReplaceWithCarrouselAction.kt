/*
 * Click handler that swaps the main content container for a carrousel of a shift note's
 * attachments, opened at the given index, and records the swap on the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.fragment.app.FragmentManager

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel

internal class ReplaceWithCarrouselAction(
    private val shiftNote: ShiftNote,
    private val index: Int,
    private val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() {
        // With null or empty attachments there is nothing to show, so no transaction starts at
        // all.
        if(shiftNote.attachments.isNullOrEmpty()) return
        val carrousel = AlkCarrousel.newInstance(shiftNote.attachments, index)
        val transaction = fragmentManager.beginTransaction()
        // Replace removes the current fragment from the container, and the back stack entry below
        // lets Back restore it.
        transaction.replace(R.id.main_content, carrousel, "AlkCarrousel")
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
