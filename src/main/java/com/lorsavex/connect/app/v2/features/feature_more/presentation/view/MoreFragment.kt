/*
 * Builds the tools screen as a Compose view inside a fragment. onCreateView shows the main tab bar
 * and returns a ComposeView whose Scaffold draws a toolbar and a scrolling list of feature rows.
 * The rows come from MoreViewModel's moreState. Typing in the search box calls
 * onSearchTextChanged, and each new state the model emits recomposes the list. Enabled features
 * that match the search and are known to AllowedFeatures open their fragment in main_content, with
 * a biometric check first for secured ones. Disabled features are listed under a separate locked
 * heading, and MoreButton draws every row.
 */
package com.lorsavex.connect.app.v2.features.feature_more.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.biometrics.authenticateWithBiometrics
import com.lorsavex.connect.app.core.utils.biometrics.securedFeaturesMap
import com.lorsavex.connect.app.core.utils.helpers.AllowedFeatures
import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.core.utils.helpers.getFeatureIcon
import com.lorsavex.connect.app.core.utils.helpers.getFeatureName
import com.lorsavex.connect.app.core.utils.vibrate
import com.lorsavex.connect.app.databinding.FragmentDefaultBinding
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.ui.legacy.compose.AlkTitle
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v1.features.feature_get_team_pro.presentation.view.GetTeamProFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_more.presentation.viewmodel.MoreViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_MoreFragment as the direct superclass, and it extends BaseVMFragment with
 * the default binding and MoreViewModel as type arguments. This class overrides that base's
 * binding and view model hooks and builds its whole UI in Compose.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class MoreFragment :
    Hilt_MoreFragment<FragmentDefaultBinding, MoreViewModel>() {

    /**
     * Inflates the default layout binding with attachToParent false, leaving attachment to the
     * fragment machinery. onCreateView still returns a ComposeView, not this binding's root.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDefaultBinding {
        return FragmentDefaultBinding.inflate(inflater, container, false)
    }

    /**
     * Scopes MoreViewModel to the host activity, not to this fragment. The search text and button
     * list therefore outlive this fragment being replaced, and any other screen in that activity
     * asking for the same class shares the instance.
     */
    override fun provideViewModel(): MoreViewModel {
        return ViewModelProvider(requireActivity()).get(MoreViewModel::class.java)
    }

    /**
     * Draws one 56dp-high row: a 24dp icon, a 16dp gap, the label, then a weighted spacer and a
     * 20dp arrow. icon is a drawable resource id passed straight to painterResource, and a null
     * text shows as an empty label. Both icons get an empty contentDescription.
     */
    @Composable
    fun MoreButton(
        icon: Int,
        text: String?,
    ) {
        Row(
            modifier = Modifier.height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = icon),
                contentDescription = "",
                tint = colorResource(id = R.color.v3_grey_10),
            )

            Spacer(Modifier.width(16.dp))

            Text(
                text = text.orEmpty(),
                color = colorResource(R.color.v3_black),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp
            )

            // weight(1f) takes all the width left after the icon and label. This keeps the arrow
            // at the far end whatever the label length, given the bounded width from the
            // fillMaxWidth Box around each row.
            Spacer(Modifier.weight(1f))

            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = R.drawable.v3_arrow),
                contentDescription = "",
                tint = colorResource(id = R.color.v3_black),
            )
        }
    }

    /**
     * super runs first for its side effects, and the view it returns is dropped in favour of the
     * ComposeView. The tab bar is shown only when the host is a MainTabActivity; with any other
     * host the safe cast makes that call do nothing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        (activity as? MainTabActivity)?.showTabBar(true)

        return ComposeView(requireContext()).apply {
            setContent {
                // LorsavexTheme wraps the toolbar and the content separately, so each gets the
                // theme, while the Scaffold's own background colour is resolved outside any theme.
                Scaffold(
                    backgroundColor = colorResource(id = R.color.v3_white),
                    topBar = {
                        LorsavexTheme {
                            AlkToolbarV2(
                                title = stringResource(R.string.tools),
                                showAwards = UserSession.currentHotel.hasAwards,
                                isHome = true,
                                activity = this@MoreFragment.activity,
                                parentView = this@MoreFragment.view,
                            )
                        }

                    }
                ) { paddingValues ->
                    LorsavexTheme {
                        // collectAsState subscribes to moreState for as long as this composition
                        // lives. Each emitted state recomposes the content and re-runs both
                        // filters below against the new searchText.
                        val uiState by viewModel.moreState.collectAsState()
                        // The view is read here because vibrate is called from onClick, which runs
                        // outside composition, where LocalView cannot be read.
                        val view = LocalView.current

                        // verticalScroll lets the column take its full content height and scroll.
                        // Both lists are plain forEach loops rather than lazy lists, so every
                        // matching row is composed at once.
                        Column(
                            modifier = Modifier
                                .padding(top = 24.dp, bottom = 48.dp)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The search box is driven by state: it shows uiState.searchText and
                            // changes only after the view model emits a new state in response to
                            // onSearchTextChanged.
                            AlkSearchInput(searchText = uiState.searchText,
                                onSearchTextChanged = { viewModel.onSearchTextChanged(it) })

                            // The 16dp horizontal padding applies to both feature sections but not
                            // to the search input above them.
                            Column(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The enabled block and its 40dp top gap appear whenever any
                                // button is enabled. This holds even if the search filters every
                                // enabled row out, in which case only the gap remains.
                                if (uiState.buttons.any { it.enabled }) {
                                    Spacer(Modifier.height(40.dp))

                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Keeps enabled buttons whose title string contains
                                        // searchText, ignoring case, so an empty searchText
                                        // matches every title. The match uses item.title, while
                                        // the label drawn for the row comes from
                                        // getFeatureName(tabId).
                                        uiState.buttons.filter { it.enabled && stringResource(it.title).contains(uiState.searchText, ignoreCase = true) }
                                            .forEach { item ->
                                                // Only features known to AllowedFeatures are listed
                                                val fragmentList =
                                                    AllowedFeatures.values().map { it.name.uppercase() }
                                                // tabId has its hyphens removed and is upper-cased,
                                                // then compared with the upper-cased enum names. For
                                                // example, "room-list" becomes "ROOMLIST", which
                                                // matches an AllowedFeatures entry named RoomList. A
                                                // button with no match is skipped and draws nothing.
                                                if (fragmentList.contains(
                                                        item.tabId.replace("-", "")
                                                            .uppercase()
                                                    )
                                                ) {
                                                    // The remembered MutableInteractionSource belongs to
                                                    // each row's composition slot. On click, the device
                                                    // vibrates, the target fragment is created before
                                                    // any authentication, and then either a biometric
                                                    // prompt or an immediate transaction follows. A
                                                    // tabId counts as secured only if it appears among
                                                    // securedFeaturesMap's values, not its keys. If
                                                    // authentication fails on a MainTabActivity host, an
                                                    // error box shows the error text under the
                                                    // R.string.error title.
                                                    Box(modifier = Modifier
                                                        .fillMaxWidth()
                                                        .clickable(
                                                            indication = ripple(bounded = true, color = Color.DarkGray),
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            onClick = {
                                                                view.vibrate()
                                                                val fragment =
                                                                    if (item.enabled) getFeatureFragment(item.tabId) else GetTeamProFragment()

                                                                // Secured features need biometric authentication before opening
                                                                if (securedFeaturesMap.containsValue(
                                                                        item.tabId
                                                                    )
                                                                )
                                                                    authenticateWithBiometrics(
                                                                        context = this@apply.context,
                                                                        onAuthenticationSucceeded = {
                                                                            fragmentManager?.beginTransaction()
                                                                                ?.apply {
                                                                                    // Runs only after biometric success. replace swaps
                                                                                    // whatever is in main_content for the feature
                                                                                    // fragment, tagged with tabId, and
                                                                                    // addToBackStack(null) lets Back return to this
                                                                                    // screen.
                                                                                    replace(
                                                                                        R.id.main_content,
                                                                                        fragment,
                                                                                        item.tabId
                                                                                    )
                                                                                    addToBackStack(
                                                                                        null
                                                                                    )
                                                                                }?.commit()
                                                                        },
                                                                        onAuthenticationError = { error ->
                                                                            (requireActivity() as? MainTabActivity)?.showErrorBox(
                                                                                getString(R.string.error),
                                                                                error
                                                                            )
                                                                        }
                                                                    )
                                                                else fragmentManager?.beginTransaction()
                                                                    ?.apply {
                                                                        // This is the same transaction as the secured path,
                                                                        // committed at once. fragmentManager is nullable;
                                                                        // when it is null the safe calls skip the
                                                                        // transaction and no screen opens.
                                                                        replace(
                                                                            R.id.main_content,
                                                                            fragment,
                                                                            item.tabId
                                                                        )
                                                                        addToBackStack(
                                                                            null
                                                                        )
                                                                    }?.commit()
                                                            }
                                                        )) {
                                                        // The icon and label both come from tabId helpers
                                                        // rather than from item.title. The text shown can
                                                        // therefore differ from the text the search matched
                                                        // against.
                                                        MoreButton(
                                                            icon = getFeatureIcon(item.tabId),
                                                            text = stringResource(getFeatureName(item.tabId))
                                                        )

                                                        Spacer(Modifier.height(8.dp))
                                                    }
                                                }
                                            }
                                    }
                                }

                                // The locked section appears when at least one button is disabled.
                                // Its divider, heading and lock icon are drawn whether or not the
                                // search leaves any disabled row visible.
                                if (uiState.buttons.any { !it.enabled }) {
                                    Spacer(Modifier.height(40.dp))
                                    // A 1dp full-width box coloured alk_divider serves as the
                                    // divider line between the two sections.
                                    Box(
                                        Modifier
                                            .height(1.dp)
                                            .fillMaxWidth()
                                            .background(colorResource(id = R.color.alk_divider))
                                    )
                                    Spacer(Modifier.height(24.dp))
                                    // SpaceBetween with weight(1f) on the title gives the heading
                                    // all the width left after the lock icon. The icon takes its
                                    // 24dp size plus 24.5dp of padding on each side, so the title
                                    // and subtitle wrap inside the remaining space.
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        AlkTitle(
                                            title = "You might also like",
                                            subtitle = "Discover other Acme tools and contact us if you want to know more.",
                                            modifier = Modifier.weight(1f)
                                        )

                                        Icon(
                                            modifier = Modifier.padding(horizontal = 24.5.dp),
                                            painter = painterResource(id = R.drawable.v3_lock),
                                            contentDescription = "",
                                            tint = colorResource(id = R.color.alk_grey),
                                        )
                                    }
                                    Spacer(Modifier.height(16.dp))

                                    // Disabled matches are grouped in one flat white card with 8dp
                                    // corners and no elevation, padded 10dp inside, unlike the
                                    // enabled rows, which sit directly on the background.
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(8.dp),
                                        backgroundColor = colorResource(R.color.white),
                                        elevation = 0.dp
                                    ) {
                                        Column(
                                            modifier = Modifier.padding(10.dp),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            // Applies the same title search and AllowedFeatures
                                            // rules as the enabled list, but to disabled buttons.
                                            // An item that passes the search yet has no
                                            // AllowedFeatures match is dropped here too.
                                            uiState.buttons.filter { !it.enabled && stringResource(it.title).contains(uiState.searchText, ignoreCase = true) }
                                                .forEach { item ->
                                                    val fragmentList =
                                                        AllowedFeatures.values().map { it.name.uppercase() }
                                                    if (fragmentList.contains(
                                                            item.tabId.replace("-", "")
                                                                .uppercase()
                                                        )
                                                    ) {
                                                        Box(modifier = Modifier
                                                            .fillMaxWidth()
                                                            .clickable(
                                                                indication = ripple(bounded = true, color = Color.DarkGray),
                                                                interactionSource = remember { MutableInteractionSource() },
                                                                onClick = {

                                                                }
                                                            )) {
                                                            // Locked rows reuse MoreButton, so they look like
                                                            // enabled ones, arrow included. The only lock marker
                                                            // is the single icon beside the heading above the
                                                            // card.
                                                            MoreButton(
                                                                icon = getFeatureIcon(item.tabId),
                                                                text = stringResource(getFeatureName(item.tabId))
                                                            )

                                                            Spacer(Modifier.height(8.dp))
                                                        }
                                                    }
                                                }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
