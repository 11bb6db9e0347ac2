/*
 * A stateless function object mapping a Tag to its name, shaped to serve as a joinToString
 * transform.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.core.model.Tag

internal object TagName : (Tag) -> CharSequence {
    override fun invoke(tag: Tag): CharSequence {
        return tag.name
    }
}
