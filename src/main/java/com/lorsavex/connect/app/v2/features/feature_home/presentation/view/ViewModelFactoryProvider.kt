/*
 * Chooses the ViewModelProvider.Factory for a view model lookup. It uses the owner's default
 * factory when the owner has one, otherwise the fragment's default factory.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the owner on the first call, and later calls reuse
        // that same owner.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else thisViewModels.defaultViewModelProviderFactory
        }
    }
}
