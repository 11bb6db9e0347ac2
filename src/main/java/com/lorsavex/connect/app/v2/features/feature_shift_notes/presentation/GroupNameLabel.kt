/*
 * Turns a group into its display name, for use as a joinToString transform.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.core.model.Group

internal data object GroupNameLabel : (Group) -> CharSequence {

    override fun invoke(group: Group): CharSequence =
        group.name
}
