/*
 * Declares the operations the moments use cases call. It covers listing moments under optional
 * filters, reading, creating, editing and deleting one moment by id or value, and loading the
 * department, hotel, type and repeat lists. Every operation suspends and returns its outcome
 * wrapped in a Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.PaginatedMoments
import java.util.Calendar

interface MomentsRepository {

    /**
     * The filters are positional, and several share a type: creatorId and employeeId are both
     * String?, and startDate and endDate are both Calendar?, so a swapped argument still compiles.
     */
    suspend fun getMoments(
        type: CommonStructure?,
        creatorId: String?,
        department: Department?,
        employeeId: String?,
        startDate: Calendar?,
        endDate: Calendar?,
        query: String?,
        hotel: Hotel?
    ): Resource<PaginatedMoments>

    suspend fun getMoment(
        id: String
    ): Resource<Moment?>

    suspend fun createMoment(
        moment: Moment
    ): Resource<Moment>

    suspend fun editMoment(
        moment: Moment
    ): Resource<Moment>

    suspend fun deleteMoment(
        id: String
    ): Resource<Unit>

    suspend fun getDepartments(): Resource<List<Department>>

    /**
     * Unlike the other list getters, a successful hotel result may carry a null list.
     */
    suspend fun getHotels(): Resource<List<Hotel>?>

    suspend fun getTypes(): Resource<List<CommonStructure>>

    suspend fun getRepeatValues(): Resource<List<CommonStructure>>
}
