/*
 * Bundles five home use cases so one object can be injected; the evacuation status and birthday
 * use cases are not included.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case

data class HomeUseCases (
    val getHomeAnnouncementsUseCase: GetHomeAnnouncementsUseCase,
    val getHomeNotificationsUseCase: GetHomeNotificationsUseCase,
    val getFavouriteButtonsUseCase: GetHomeFavouriteButtonsUseCase,
    val enableFavouriteButton: EnableFavouriteButtonUseCase,
    val switchOrganisation: SwitchOrganisationUseCase
)
