/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * an adapter equals any Observer that is also a FunctionAdapter around the same function.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Both type checks must pass before the delegates are compared.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
