/*
 * Supplies the creation extras for a view model, preferring the given producer's result and
 * falling back to the host activity's defaults.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class TasksDetailsFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras = extrasProducer?.invoke()
        // This branch runs both when no producer was passed and when the producer returns null.
        // requireActivity throws if the fragment is not attached.
        if (extras == null) {
            extras = fragment.requireActivity().defaultViewModelCreationExtras
        }
        return extras
    }
}
