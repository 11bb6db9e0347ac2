/*
 * Supplies the CreationExtras for building a view model, using the caller's producer when one is
 * given and the activity's defaults only when it is null.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
