/*
 * Defines the suspending contract for fetching MoreData wrapped in a Resource, which reports
 * success or an error.
 */
package com.lorsavex.connect.app.v2.features.feature_more.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_more.domain.model.MoreData

interface MoreRepository {
    suspend fun getMoreData(): Resource<MoreData>
}
