/*
 * Lets a plain function be registered as an observer and later removed again, because two adapters
 * around the same function compare equal.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
internal class TasksDetailsFragmentObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // A match is any observer that is also a FunctionAdapter, even one of another class, as
        // long as the two delegates are equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the delegate, so adapters that are equal also hash alike, as equals requires.
        return getFunctionDelegate().hashCode()
    }
}
