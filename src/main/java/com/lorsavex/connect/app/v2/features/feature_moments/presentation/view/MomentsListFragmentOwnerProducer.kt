/*
 * Wraps an owner producer; each call invokes it again and caches nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class MomentsListFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
