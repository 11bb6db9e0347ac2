package com.lorsavex.connect.app.core.session.app.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.repository.HotelsRepository

import javax.inject.Inject

/**
 * A use case responsible for fetching a list of hotels.
 *
 * @param repository The repository responsible for providing hotel data.
 */
class LoadHotelsUseCase @Inject constructor(private val repository: HotelsRepository) {
    /**
     * Executes the use case to retrieve a list of hotels.
     *
     * @return A [Resource] containing a list of [Hotel]s or an error state.
     */
    suspend operator fun invoke(): Resource<List<Hotel>>? {
        // Returns the repository result unchanged, so callers must handle a null result separately
        // from an error Resource.
        return repository.loadHotels()
    }
}
