/*
 * Sends picker search text to the view model without changes, fetching either competency templates
 * or checkin templates as isCompetency decides.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class CheckinsEditTemplateSearchHandler(private val fragment: CheckinsEditFragment) :
    Function1<String, Unit> {
    override fun invoke(query: String) {
        if (fragment.viewModel.isCompetency()) {
            fragment.viewModel.getCompetenciesTemplates(query)
        } else {
            fragment.viewModel.getCheckinsTemplates(query)
        }
    }
}
