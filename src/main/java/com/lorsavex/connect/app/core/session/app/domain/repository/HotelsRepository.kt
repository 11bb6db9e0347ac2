package com.lorsavex.connect.app.core.session.app.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel

/**
 * Defines the contract for accessing hotel data.
 *
 * This repository is responsible for providing hotel-related information to the domain layer.
 * It abstracts the data source (whether remote or local) from the rest of the application.
 */
interface HotelsRepository {
    /**
     * Retrieves a list of hotels.
     *
     * @return A [Resource] containing a list of [Hotel]s if the operation is successful,
     * or an error state otherwise.
     */
    suspend fun loadHotels(): Resource<List<Hotel>>
}
