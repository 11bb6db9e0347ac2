/*
 * Capitalizes the first character of a name; an empty string stays empty.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

internal object CapitalizeName : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value.capitalize()
}
