/*
 * Returns the activity's view model store when invoked, so the store is looked up at each call.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
