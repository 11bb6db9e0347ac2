/*
 * Returns the hosting activity's ViewModelStore on each call, so ViewModels kept there belong to
 * the activity, not the fragment.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
