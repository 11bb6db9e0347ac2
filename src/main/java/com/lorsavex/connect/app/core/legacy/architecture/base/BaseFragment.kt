package com.lorsavex.connect.app.core.legacy.architecture.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

/** A BaseVMFragment; BaseFragmentFullScreen also hides the main tab bar while it is shown. */
abstract class BaseFragment<Binding : ViewBinding, VM : ViewModel> : BaseVMFragment<Binding, VM>() {

    abstract class BaseFragmentFullScreen<Binding : ViewBinding, VM : ViewModel> : BaseFragment<Binding, VM>() {
        override fun onResume() {
            super.onResume()
            (activity as? MainTabActivity)?.showTabBar(false)
        }
    }
}
