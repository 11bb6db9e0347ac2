/*
 * Hands out the activity's default view model factory, reading it from the activity at each call
 * rather than when the producer is built.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultViewModelFactoryProducer (
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
