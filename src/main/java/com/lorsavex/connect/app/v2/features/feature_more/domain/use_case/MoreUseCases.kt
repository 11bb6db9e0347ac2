/*
 * Bundles the feature's use cases so MoreViewModel receives them as one constructor dependency.
 */
package com.lorsavex.connect.app.v2.features.feature_more.domain.use_case

data class MoreUseCases(
    val getMoreData: GetMoreDataUseCase,
)
