/*
 * Returns the view model store of a lazily resolved owner, initializing that owner on first
 * invoke.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
