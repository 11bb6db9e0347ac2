/*
 * Passes a favourite-button toggle straight to HomeRepository and narrows its nullable result to a
 * non-null one.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository
import javax.inject.Inject

class EnableFavouriteButtonUseCase @Inject constructor(
    private val repository: HomeRepository
) {

    suspend operator fun invoke(
        favouriteButton: FavouriteButton,
        value: Boolean,
        nOrder: Int
    ): Resource<FavouriteButton> {
        val result = repository.enableFavouriteButton(favouriteButton,value,nOrder)

        // The when has no else branch, so Success and Error must be the only Resource cases.
        return when(result) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> {
                // The !! makes a Success carrying null throw NullPointerException, so the
                // repository must return a button on every success.
                Resource.Success(result.data!!)
            }
        }
    }

}
