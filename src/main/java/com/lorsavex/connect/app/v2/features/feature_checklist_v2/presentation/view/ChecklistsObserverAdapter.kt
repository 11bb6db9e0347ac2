/*
 * Adapts a Kotlin lambda to a LiveData Observer and passes each changed value to that lambda.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ChecklistsObserverAdapter<T>(function: (T) -> Unit) : Observer<T>, FunctionAdapter{
    private val function  = function

    /**
     * Equality and hashCode both go by the wrapped function, so two adapters built around the same
     * lambda count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
