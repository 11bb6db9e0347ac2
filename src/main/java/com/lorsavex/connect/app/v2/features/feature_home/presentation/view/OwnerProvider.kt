/*
 * Turns an untyped producer into a ViewModelStoreOwner producer by casting its result.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    /**
     * A result that is not a ViewModelStoreOwner throws ClassCastException here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
