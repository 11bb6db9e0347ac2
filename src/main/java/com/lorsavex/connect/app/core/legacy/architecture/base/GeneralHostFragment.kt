package com.lorsavex.connect.app.core.legacy.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A fragment that hosts a child screen over a bottom area. The child sets the area's colour (a
 * colour resource or a Compose colour) and says which of its controls show: the arrows, the
 * navigation icons and the checklist button.
 */
open class GeneralHostFragment : Fragment() {

    var showArrows = true
        private set
    var showIconsNav = true
        private set
    var showChecklist = true
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    fun setBottomBackgroundColor(
        colorId: Int? = null,
        color: Color? = null,
        arrows: Boolean,
        iconsNav: Boolean,
        checklist: Boolean,
    ) {
        showArrows = arrows
        showIconsNav = iconsNav
        showChecklist = checklist
        val argb = color?.toArgb() ?: colorId?.let { ContextCompat.getColor(requireContext(), it) } ?: return
        view?.setBackgroundColor(argb)
    }
}
