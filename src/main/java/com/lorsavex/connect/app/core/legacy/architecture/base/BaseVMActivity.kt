/*
 * Adds a ViewModel to the binding base activity. onCreate sets up the binding and content first,
 * then stores what provideViewModel returns. Neither is initialized before super.onCreate runs.
 */
package com.lorsavex.connect.app.core.legacy.architecture.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

@Suppress("LeakingThis")
abstract class BaseVMActivity<Binding: ViewBinding, VM: ViewModel>: BaseKotlinActivity<Binding>() {

    abstract fun provideViewModel(): VM

    protected lateinit var viewModel: VM

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel()
    }

}
