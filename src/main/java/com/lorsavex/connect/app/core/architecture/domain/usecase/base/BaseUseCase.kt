/*
 * Base for use cases that run executeUseCase on a dispatcher, either by suspending the caller or
 * by blocking the calling thread.
 */
package com.lorsavex.connect.app.core.architecture.domain.usecase.base

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
abstract class BaseUseCase<Input, Output>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Suspends without blocking the caller and returns the result in the caller's context.
     */
    suspend fun executeAsync(input: Input): Output = withContext(dispatcher) {
        executeUseCase(input)
    }

    // Blocks the calling thread until the use case has finished on the dispatcher.
    fun executeSync(input: Input): Output = runBlocking(dispatcher) {
        executeUseCase(input)
    }

    /**
     * Subclasses put the work here. Both entry points run it on dispatcher, which is
     * Dispatchers.IO unless the constructor is given another.
     */
    protected abstract suspend fun executeUseCase(input: Input): Output
}
