/*
 * Fetches the single home announcement from HomeRepository via executeUseCase and returns its
 * Resource unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository
import javax.inject.Inject

class GetHomeAnnouncementsUseCase @Inject constructor(
    private val homeRepository: HomeRepository
) : BaseUseCase<Unit, Resource<Announcement?>>() {

    /**
     * A Success here may carry null, unlike EnableFavouriteButtonUseCase, which asserts non-null
     * data, so callers must handle the empty case.
     */
    override suspend fun executeUseCase(input: Unit): Resource<Announcement?> {
        return homeRepository.getHomeAnnouncement()
    }
}
