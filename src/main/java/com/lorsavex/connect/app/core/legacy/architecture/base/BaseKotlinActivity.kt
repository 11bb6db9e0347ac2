/*
 * In onCreate, inflates the binding the subclass provides and sets its root as the content view.
 * The binding is therefore usable only after super.onCreate returns.
 */
package com.lorsavex.connect.app.core.legacy.architecture.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

@Suppress("LeakingThis")
abstract class BaseKotlinActivity<Binding: ViewBinding>: BaseActivity() {

    protected lateinit var binding: Binding

    abstract fun inflateBinding(): Binding

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
    }

}
