/*
 * Capitalizes the first character of a title; an empty string stays empty.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

internal object CapitalizeTitle : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value.capitalize()
}
