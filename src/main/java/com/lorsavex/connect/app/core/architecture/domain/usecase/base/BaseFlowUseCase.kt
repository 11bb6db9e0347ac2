/*
 * Base for use cases that return a Flow: subclasses build the flow in executeUseCase, and execute
 * moves its upstream work to Dispatchers.IO while collection stays in the collector's context.
 */
package com.lorsavex.connect.app.core.architecture.domain.usecase.base

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@StabilityInferred(parameters = 0)
abstract class BaseFlowUseCase<Input, Output> {

    fun execute(input: Input): Flow<Output> {
        return executeUseCase(input).flowOn(Dispatchers.IO)
    }

    protected abstract fun executeUseCase(input: Input): Flow<Output>

}
