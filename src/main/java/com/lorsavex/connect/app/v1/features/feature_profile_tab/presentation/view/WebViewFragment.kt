/*
 * Shows a web page full screen inside the main tab activity, using a URL and title passed as
 * fragment arguments. newInstance stores both in a Bundle, and onCreateView reads them back. It
 * then hosts AlkWebViewScreen in a ComposeView and hides the tab bar while composing. The screen's
 * close callback removes this fragment from the parent back stack.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.ui.compose.webview.AlkWebViewScreen
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

class WebViewFragment : AlkBaseFragment() {

    private var url: String? = null
    private var title: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // When arguments are null, url and title stay null and the ComposeView below draws
        // nothing.
        arguments?.let {
            url = it.getString(URL)
            title = it.getString(TITLE)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                (requireActivity() as? MainTabActivity)?.showTabBar(false)
                // Without a URL no screen is composed, and a missing title becomes an empty
                // string.
                url?.let {
                    AlkWebViewScreen(url = it, title = title ?: "") {
                        // Popping the parent manager's back stack returns to the fragment shown
                        // before this one.
                        parentFragmentManager.popBackStack()
                    }
                }
            }

        }
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        /**
         * simpleName is nullable for anonymous classes, hence String?.
         */
        val TAG: String? = WebViewFragment::class.simpleName
        fun newInstance(url: String, title: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(URL, url)
                putString(TITLE, title)
            }
        }
    }
}
