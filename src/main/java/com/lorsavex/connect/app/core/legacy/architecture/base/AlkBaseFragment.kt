/*
 * Hides the main tab bar each time the fragment's view is created. Otherwise it keeps Fragment's
 * default view creation.
 */
package com.lorsavex.connect.app.core.legacy.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

abstract class AlkBaseFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? MainTabActivity)?.showTabBar(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
