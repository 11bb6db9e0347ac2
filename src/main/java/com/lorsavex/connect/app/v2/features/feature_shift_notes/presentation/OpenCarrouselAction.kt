/*
 * Click handler that opens a carrousel of the given files at the tapped position. It adds the
 * carrousel as a fragment over the main content container and records it on the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.content.Context

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel

internal class OpenCarrouselAction(
    private val files: List<File>,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val carrousel = AlkCarrousel.newInstance(files, position, true)
        // If findActivity yields null, the tap does nothing and no error is raised.
        findActivity(context)?.let { 
            val fragmentManager = it.supportFragmentManager
            fragmentManager?.beginTransaction()?.also {
                // Using add rather than replace leaves the current fragment in the container under
                // the carrousel, and addToBackStack lets Back remove the carrousel again.
                it.add(R.id.main_content, carrousel, "AlkCarrousel")?.also {
                    it.addToBackStack(null)?.also {
                        it.commit()
                    }
                }
            }
        }
    }
}
