/*
 * Predicate that lets every grid position be reordered, ignoring its argument.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import org.burnoutcrew.reorderable.ItemPosition

object AlwaysReorderable {
    operator fun invoke(it: ItemPosition) = true
}
