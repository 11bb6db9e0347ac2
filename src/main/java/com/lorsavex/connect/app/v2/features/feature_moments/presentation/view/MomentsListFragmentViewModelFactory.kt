/*
 * Acts as a function that yields a ViewModelProvider.Factory, so it can be passed wherever a
 * factory-producing lambda is expected.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class MomentsListFragmentViewModelFactory(private val fragment: Fragment,
                                         private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    // Prefers the owner's default factory and falls back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here defers resolving the owner until a factory is actually requested.
        val owner = ownerDelegate.value
        // The safe cast gives null for owners without a default factory, selecting the fragment
        // fallback.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return (factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
    }
}
