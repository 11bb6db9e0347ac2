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
import com.lorsavex.connect.app.R

/**
 * A fragment that hosts a child screen over a bottom area. The child sets the area's colour (a
 * colour resource or a Compose colour) and says which of its controls show: the arrows, the
 * navigation icons and the checklist button.
 *
 * The container carries the id main_content, so a child that replaces R.id.main_content through
 * its own fragment manager (ChecklistsFragment opening a detail) stays inside the host.
 */
open class GeneralHostFragment : Fragment() {

    /** The screen added on the first creation; after a restore the child fragment manager has it. */
    private var child: Fragment? = null

    companion object {
        fun newInstance(child: Fragment): GeneralHostFragment =
            GeneralHostFragment().also { it.child = child }
    }

    var showArrows = true
        private set
    var showIconsNav = true
        private set
    var showChecklist = true
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.main_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = child ?: return
        child = null
        childFragmentManager.beginTransaction().replace(R.id.main_content, screen).commit()
    }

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
