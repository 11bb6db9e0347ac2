package com.lorsavex.connect.app.core.legacy.architecture.base.state

/**
 * The result of a repository call as the task screens read it: Success carries the value, Error the
 * message, Loading neither.
 */
sealed class ViewState<T>(
    val value: T? = null,
    val message: String? = null
) {
    class Success<T>(value: T) : ViewState<T>(value)

    class Error<T>(message: String?, value: T? = null) : ViewState<T>(value, message)

    class Loading<T> : ViewState<T>()
}
