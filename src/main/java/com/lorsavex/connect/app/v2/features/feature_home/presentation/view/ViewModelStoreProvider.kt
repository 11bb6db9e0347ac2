/*
 * Returns the owner's ViewModelStore, resolving the Lazy owner only when a store is first
 * requested.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
