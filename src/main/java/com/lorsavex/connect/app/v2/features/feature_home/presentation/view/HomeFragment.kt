/*
 * Renders the home tab as a Compose screen inside a Hilt-injected fragment, and offers two
 * bottom-sheet pickers: a view-based dialog for toggling favourite shortcuts and a Compose sheet
 * for choosing which organisation the session acts as. onCreate asks HomeViewModel to load each
 * home section, then onCreateView builds a ComposeView. That view collects the view model's
 * homeState and the app-wide shared state and passes them, with sheet open and close callbacks, to
 * the top-bar and content builders. Favourite toggles and organisation switches go back to the
 * view model through enableFavouriteButton and switchOrganisation.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.core.utils.helpers.getFeatureIcon
import com.lorsavex.connect.app.core.utils.helpers.getFeatureName
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel.HomeViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.FilterItemRadioButton
import com.lorsavex.connect.app.ui.legacy.compose.ModalTopBar
import kotlinx.coroutines.Job

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, which is the first load call in
     * onCreate; it outlives view recreation and configuration changes.
     */
    internal val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var alkimiUserManager: LorsavexUserManager

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded, because the ComposeView built below is the fragment's
        // whole view.
        super.onCreateView(inflater, container, savedInstanceState)

        (activity as? MainTabActivity)?.showTabBar(true)

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsStateWithLifecycle follows the view lifecycle that the fragment
                // attaches to the ComposeView, so collection pauses below STARTED and each new
                // value recomposes the screen.
                val homeData = viewModel.homeState.collectAsStateWithLifecycle()
                // The UserSession object itself is passed on as the session value.
                val user = UserSession
                // Reached through the application class rather than viewModels(), so its lifetime
                // is not tied to this fragment.
                val sharedViewModel = LorsavexKotlinApp.sharedViewModel
                val sharedState = sharedViewModel.sharedState.collectAsStateWithLifecycle()
                // Starts hidden, and nothing is shown until openSheet runs.
                val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
                val coroutineScope = rememberCoroutineScope()
                val context = LocalContext.current
                val view = LocalView.current
                // Cast fails fast if the fragment is hosted outside MainTabActivity
                val mainTabActivity = requireActivity() as MainTabActivity
                // show() and hide() are suspending animations, so both callbacks launch them in
                // the composition's scope, which is cancelled when the ComposeView leaves
                // composition; the returned Job lets callers wait or cancel, though they may
                // ignore it.
                val closeSheet: () -> Job = {
                    coroutineScope.launch { bottomSheetState.hide() }
                }
                val openSheet: () -> Job = {
                    coroutineScope.launch { bottomSheetState.show() }
                }

                // HomeThemedContent and ThemedHomeContent each return a composable lambda that is
                // invoked on the spot; the content one gets the Scaffold's inner padding so the
                // body can sit clear of the top bar.
                Scaffold(
                    topBar = { HomeThemedContent(sharedState, this@HomeFragment, view)() },
                    backgroundColor = colorResource(id = R.color.white),
                    content = { padding -> ThemedHomeContent(bottomSheetState,user,this@HomeFragment,closeSheet, homeData,
                            coroutineScope,this@apply,openSheet,view,context)(padding) }
                )
            }
        }
    }

    /**
     * Draws one favourite shortcut tile: a 48 by 48 dp rounded box with the feature icon centred,
     * the feature's label below, then 16 dp of trailing space. A null text falls back to an empty
     * name, so both the icon lookup and the label lookup receive an empty string.
     */
    @Composable
    fun FavouriteButton(text: String?,modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(R.color.alk_white))
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.alk_favourite_tool_border),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .background(colorResource(R.color.alk_white)),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = com.lorsavex.connect.app.core.utils.helpers.getFeatureIcon(text?:"")) ,
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    tint = colorResource(R.color.v3_lorsavex_blue)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // getFeatureName yields a string resource id that the fragment's getString resolves,
            // so this composable only works while the fragment is attached.
            Text(
                text = getString(getFeatureName(name = text ?: "")),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 11.sp,
                fontFamily = com.lorsavex.connect.app.ui.theme.openSansFamily,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        }
    }

    /**
     * Emits three sibling nodes, so the caller's layout places them; in a Column they stack as 24
     * dp of space, a 1 dp full-width line and 24 dp of space, 49 dp in all.
     */
    @Composable
    fun SectionDivider() {
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.alk_divider))
        )
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * Builds a new BottomSheetDialog on each call, with one switch row for each favourite whose
     * tabId also appears in the user's app menu; if appMenu is null or nothing matches, the dialog
     * opens empty.
     */
    fun showFavouriteButtonsDialog(favouriteButtons: List<FavouriteButton>) {
        val dialog = BottomSheetDialog(requireContext())
        // Content must be set before findViewById, which searches the dialog's own view tree; if
        // buttons_container is absent, container is null and no rows are added.
        dialog.setContentView(R.layout.favourite_buttons_dialog)
        val container = dialog.findViewById<LinearLayout>(
            R.id.buttons_container)
        val inflater = LayoutInflater.from(context)
        for (button in favouriteButtons) {
            if (UserSession.appMenu?.getTabs()?.firstOrNull {it.tabId == button.tabId} != null) {
                // With a null parent, the item's root layout_ attributes are not applied, and
                // addView later gives it the container's default layout params.
                val view = inflater.inflate(R.layout.favourite_button_item, null)
                view.findViewById<TextView>(R.id.text_clock_in).text = button.tabId?.lowercase(Locale.getDefault())
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }?.replace("_", " ")
                view.findViewById<TextView>(R.id.text_clock_in).text = getString(
                    getFeatureName(button.tabId ?: "")
                )
                // isChecked is set before the listener is attached, so restoring the saved state
                // does not call enableFavouriteButton.
                view.findViewById<SwitchCompat>(R.id.switch_clock_in).isChecked = button.enabled
                // Derived from tabId, so "Clock In" becomes "clock_in"; a null tabId leaves the
                // description null.
                view.findViewById<SwitchCompat>(R.id.switch_clock_in).contentDescription = button.tabId?.replace(" ", "_")?.lowercase(Locale.getDefault())
                view.findViewById<SwitchCompat>(R.id.switch_clock_in)
                    .setOnCheckedChangeListener { _, isChecked ->
                        viewModel.enableFavouriteButton(button, isChecked, button.pos)
                    }
                val imageView = view.findViewById<ImageView>(R.id.img_clock_in)
                // Uses the same icon lookup as the Compose tile, with an empty string when tabId
                // is null.
                val drawable =
                    ContextCompat.getDrawable(requireContext(), getFeatureIcon(button.tabId ?: ""))
                imageView.setImageDrawable(drawable)
                container?.addView(view)
            }
        }
        dialog.show()
    }

    /**
     * Loads are requested here rather than in onCreateView, so they run once per fragment instance
     * and not again when the view is rebuilt on return from the back stack; a configuration change
     * recreates the fragment and repeats them against the surviving view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getHomeFavouriteButtons()
        viewModel.getUpdateAvailable()
        viewModel.getHomeNotifications()
        viewModel.getHomeAnnouncement()
        viewModel.checkEvacListAlert()
        viewModel.getUserBirthday()
        viewModel.getLeaveWidgetData()
    }

}

/**
 * Organisation picker sheet that lists each loggable user by hotel name as a radio row and tracks
 * a local selection; on apply it asks the view model to switch to that selection and hides the
 * sheet.
 */
@Composable
internal fun ModalOrganizations(
    session: UserSession,
    model: HomeViewModel,
    closeSheet: () -> Job,
) {
    // remember has no key, so the selection starts at the session's current user and keeps its
    // value across recompositions even if currentUser changes.
    var state by remember { mutableStateOf(session.currentUser) }

    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ModalTopBar("Select Organization")

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_s)))

                session.loggableUsers.forEach {
                    // A user without a hotel gets an empty title but is still listed and can be
                    // selected.
                    val name = it.hotel?.name ?: ""
                    FilterItemRadioButton(
                        title = name,
                        statusSelected = state.id == it.id,
                        onClick = { state = it },
                    )
                }

                Spacer(modifier = Modifier.height(6.dp))

                AlkButton(
                    text = stringResource(R.string.notifications_apply_filter),
                    enabled = state.id != session.currentUser.id,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.textinputs),
                    ),
                    onClick = {
                        model.switchOrganisation(userId = state.id ?: "")
                        closeSheet()
                    },
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_m)))
            }
        },
    )
}
