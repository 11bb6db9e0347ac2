/*
 * Identity mapping that returns each FavouriteButton itself, typed as Any, for callers that need a
 * per-item value.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton

object HomeFavouriteIdentity : (FavouriteButton) -> Any {
        override operator fun invoke(it: FavouriteButton): Any = it
    }
