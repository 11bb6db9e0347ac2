/*
 * Supplies ViewModel creation extras, using the given producer's result and falling back to the
 * hosting activity's defaults when the producer is absent or returns null.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}
