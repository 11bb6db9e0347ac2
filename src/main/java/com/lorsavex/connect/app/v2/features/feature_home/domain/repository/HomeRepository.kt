/*
 * Declares the data calls that the use cases in this package hand off to. Every call suspends. All
 * but the favourite-button query return a single Resource, while that query returns a Flow that
 * can emit several Resource values over time.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.UserNotification
import com.lorsavex.connect.app.graphql.SwitchUserMutation
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import kotlinx.coroutines.flow.Flow

interface HomeRepository {

    suspend fun getHomeAnnouncement(): Resource<Announcement?>

    suspend fun getHomeNotifications(): Resource<List<UserNotification>>

    suspend fun getHomeFavouriteButtons(): Flow<Resource<List<FavouriteButton>>>

    /**
     * Success data is nullable here, but EnableFavouriteButtonUseCase asserts it non-null.
     */
    suspend fun enableFavouriteButton(
        favouriteButton: FavouriteButton,
        value: Boolean,
        nOrder: Int
    ): Resource<FavouriteButton?>

    suspend fun switchOrganisation(userID: String): Resource<SwitchUserMutation.Data>

    suspend fun getEvacuationStatus(): Resource<String>

    suspend fun isItMyBirthday(): Resource<Boolean>
}
