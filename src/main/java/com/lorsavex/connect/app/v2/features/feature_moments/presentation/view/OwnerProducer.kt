/*
 * Adapts an untyped producer into one that returns a ViewModelStoreOwner.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner makes this cast throw.
        return ownerProducer() as ViewModelStoreOwner
    }
}
