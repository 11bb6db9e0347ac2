/*
 * Wraps a result as Success with data, or as Error with a message, an optional error id and
 * optional data. Because the class is sealed, a when over it can be exhaustive.
 */
package com.lorsavex.connect.app.core.architecture.data.repository.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class Resource<T>(
    val data: T? = null,
    val errorMessage: String? = null,
    val errorId: String? = null
) {
    @StabilityInferred(parameters = 0)
    class Success<T>(data: T) : Resource<T>(data)


    @StabilityInferred(parameters = 0)
    class Error<T>(message: String?, errorId: String? = null, data: T? = null) : Resource<T>(data, message, errorId)


}
