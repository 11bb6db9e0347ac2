/*
 * Four singleton cases naming visitor date fields, so a when over them needs no else branch.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.model

sealed class VisitorDateSelectorType {
    object ValidFrom : VisitorDateSelectorType()
    object ValidTo : VisitorDateSelectorType()
    object GivenAt : VisitorDateSelectorType()
    object ReturnedAt : VisitorDateSelectorType()
}
