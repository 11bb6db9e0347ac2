/*
 * Shows one kind of pack list inside a fragment. The factory stores the list kind in the
 * arguments, onCreate reads it back, and onCreateView builds a Compose screen whose toolbar title
 * depends on that kind and whose body is PacksListBaseScreen. While the view exists, the fragment
 * listens on the application event bus and passes AlerterObject events to the hosting
 * MainTabActivity as error, info or success boxes. The subscription is made in onCreateView and
 * released in onDestroyView.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.AlerterObject
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.PacksListBaseScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PacksLegacyListFragment : Hilt_PacksLegacyListFragment() {

    @Inject
    lateinit var lorsavexUserManager: LorsavexUserManager
    /**
     * Stays HR_REQUESTS when the fragment is created without arguments.
     */
    private var fragmentType: PackListFragmentType = PackListFragmentType.HR_REQUESTS

    /**
     * Holds the dispose action of the current bus subscription, and is null when none is live.
     */
    private var disposeBusSubscription: (() -> Unit)? = null

    companion object {
        fun newInstance(fragmentType: PackListFragmentType): PacksLegacyListFragment {
            val fragment = PacksLegacyListFragment()
            val args = Bundle()
            // The key "fragmentType" must match the key read in onCreate.
            args.putSerializable("fragmentType", fragmentType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Any arguments bundle must carry this key with a PackListFragmentType, because a
            // missing value makes this non-null cast throw.
            fragmentType = it.getSerializable("fragmentType") as PackListFragmentType
        }
    }

    override fun onDestroyView() {
        // Ends the alert forwarding when the view goes away, so events no longer reach a fragment
        // that has no view.
        disposeBusSubscription?.invoke()
        disposeBusSubscription = null
        super.onDestroyView()
    }

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Disposes any subscription left from an earlier view before subscribing again, so each
        // alert is shown at most once.
        disposeBusSubscription?.invoke()
        val busSubscription = (LorsavexApplication.getContext() as LorsavexApplication).bus()
            .toObservable().subscribe { event ->
                // type 1 = error warning ; type 2 = information ; type 3 = success
                if (event.javaClass == AlerterObject::class.java) {
                    // The class check above needs an exact match, so subclasses of AlerterObject
                    // are ignored. Types other than 1, 2 and 3 fall through the when without
                    // effect.
                    event as AlerterObject
                    when (event.type) {
                        // Checking isAdded first keeps requireActivity from throwing once the
                        // fragment is detached. If the host is not a MainTabActivity, the safe
                        // cast gives null and the alert is dropped.
                        1 -> if (isAdded) {
                            val parentActivity = (requireActivity() as? MainTabActivity)
                            parentActivity?.showErrorBox(
                                event.title, event.description
                            )
                        }

                        2 -> if (isAdded) {
                            val parentActivity = (requireActivity() as? MainTabActivity)
                            parentActivity?.showInfoBox(event.title, event.description)
                        }

                        3 -> if (isAdded) {
                            val parentActivity = (requireActivity() as? MainTabActivity)
                            parentActivity?.showSuccessBox(event.title, event.description)
                        }
                    }
                }
            }
        // Wraps dispose in a lambda so that onDestroyView and the next onCreateView can both
        // release it the same way.
        disposeBusSubscription = { busSubscription.dispose() }
        return ComposeView(requireContext()).apply {
            setContent {
                LorsavexTheme {
                    Scaffold(
                        topBar = {
                            AlkCenterAlignedTopAppBar(
                                title = stringResource(
                                    id = when (fragmentType) {
                                        // The when covers every kind with no else branch, so a new
                                        // PackListFragmentType needs a title here. For example,
                                        // SURVEYS shows R.string.more_surveys.
                                        PackListFragmentType.HR_REQUESTS -> R.string.more_packs
                                        PackListFragmentType.SURVEYS -> R.string.more_surveys
                                        PackListFragmentType.CHECKINS -> R.string.more_checkins
                                    },
                                ),
                                onBackClick = {
                                    parentFragmentManager.popBackStack()
                                },
                            )
                        },
                        backgroundColor = colorResource(id = R.color.v3_list_background),
                        content = { padding ->
                            PacksListBaseScreen(
                                fragmentType,
                                lorsavexUserManager = lorsavexUserManager,
                            )
                        },
                    )
                }
            }
        }
    }
}
