/*
 * Shows a paged, searchable list of nominees for one voting process, lets the user pick one with a
 * radio button, and collects a comment in a bottom sheet before the vote is sent.
 * AwardsNomineesListScreen passes the process id and search keyword to its view model, renders the
 * nominee paging flow, and handles one-off side effects. A failure shows an error box on the
 * hosting activity; a success refreshes the shared voting-process list, closes the sheet and calls
 * onNomineeVoted. AwardsVoteButton is visible only while a nominee is selected and opens the
 * sheet, and AwardsModalContent returns the nominee id and comment to the screen, which calls
 * voteForNominee.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.core.utils.vibrate
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.compose.checkbox.AlkRadioButton
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemHeader
import com.lorsavex.connect.app.ui.compose.search.AlkSearchWithTextInput
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.NomineeModel
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel.AwardsNomineesListViewModel
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel.AwardsVotingProcessesListViewModel
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

/**
 * Hosts the whole voting flow for the process selectedVotingProcessId. sharedViewModel is the list
 * screen's view model, refreshed here after a successful vote, while model defaults to a
 * Hilt-provided instance. Sheet visibility and confetti are local remembered state, and the
 * selected nominee and search keyword come from model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AwardsNomineesListScreen(
    selectedVotingProcessId: String,
    sharedViewModel: AwardsVotingProcessesListViewModel,
    model: AwardsNomineesListViewModel = hiltViewModel(),
    onNomineeVoted: () -> Unit
) {
    // skipPartiallyExpanded opens the sheet straight to full height, so the comment field and
    // confirm button appear together with no half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Set to true only by the vote button and cleared on dismiss or on a successful vote. The
    // sheet also needs a selected nominee before it is shown.
    val showBottomSheet = remember { mutableStateOf(false) }
    // One flag shared by every row. Any radio tap sets it, but only the selected row reads it, so
    // confetti shows in just that row until the party's end listener clears it.
    val showConfetti = remember { mutableStateOf(false) }
    val view = LocalView.current
    val context = LocalContext.current
    // The failure branch casts this with as?, so the error box is shown only when the host is a
    // MainTabActivity.
    val activity = context.findActivity()
    // The state may hold null, so readers use ?. and a null state is treated like an empty
    // keyword.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // A non-null value makes the vote button visible and allows the sheet to be composed.
    val selectedNominee = model.selectedNominee.collectAsStateWithLifecycle()

    // Only OperationFailure and OperationSuccess are handled; any other side effect falls into
    // else and is ignored.
    SingleEventEffect(model.sideEffectFlow) { sideEffect ->
        when (sideEffect) {
            is SideEffect.OperationFailure -> {
                (activity as? MainTabActivity)?.let {
                    // The title is the generic error string, and the body is the message carried
                    // by the side effect.
                    it.showErrorBox(it.getString(R.string.error), sideEffect.message)
                }
            }
            is SideEffect.OperationSuccess -> { // Forces the voting process list to refresh for their state
                sharedViewModel.forceRefresh()
                // The sheet flag is cleared after the shared refresh and before onNomineeVoted
                // runs, so the caller is notified with the sheet already closing.
                showBottomSheet.value = false
                onNomineeVoted()
            }
            else -> {}
        }
    }

    // Keyed on Unit, so this runs once when the screen enters composition. A different
    // selectedVotingProcessId passed in later does not run it again.
    LaunchedEffect(Unit) {
        model.setValues(selectedVotingProcessId)
    }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Stacks the description, search box, one-vote hint, the list and the vote button. The
        // list takes the remaining height, so the button stays at the bottom.
        Column(
            Modifier
                .padding(16.dp)
                .background(colorResource(R.color.v3_list_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.strings_awards_nominee_description), style = TextStyle(
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily,
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Each text change is sent to setKeyword. The stored keyword also chooses the
            // empty-state message: blank gives empty_nominees, otherwise empty_nominees_filtered.
            AlkSearchWithTextInput(modifier = Modifier.padding(horizontal = 0.dp), onSearchTextChanged = { text ->
                model.setKeyword(text)
            })

            Spacer(modifier = Modifier.height(20.dp))
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.success_filled),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(R.string.vote_for_one_nominee), style = TextStyle(
                        color = colorResource(R.color.v3_grey_09),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            val nomineesPagingFlow = model.nomineesPagingFlow
            val lazyPagingItems = nomineesPagingFlow.collectAsLazyPagingItems()
            // Rows show a null fullName or avatarThumb as an empty string. weight(1f) gives the
            // list whatever height the header and vote button leave, and the list supplies its own
            // empty state and dividers.
            AlkSimplePaginableList(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(R.color.v3_list_background)),
                items = lazyPagingItems,
                rowItemComposable = { item, index ->
                    AlkRowItemHeader(
                        title = item.fullName ?: "",
                        subtitle = item.jobTitle,
                        imageUrl = item.avatarThumb ?: "",
                        modifier = Modifier.padding(bottom = 6.dp),
                        topRightComposable = {

                            Box(
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The order is vibrate, raise the confetti flag, then select. The
                                // flag is already set when the model marks this item selected, so
                                // the row's confetti shows as soon as item.selected turns true.
                                AlkRadioButton(item.selected, onClicked = {
                                    // execute vibration
                                    view.vibrate()

                                    // confetti animation
                                    showConfetti.value = true
                                    // execute selection
                                    model.onNomineeSelected(item)
                                }, isLoading = false, isEnabled = true)
                                // Confetti is drawn only in the selected row's 48dp box, from the
                                // tap until its party ends. The emitter runs for 1000 ms at 40
                                // particles per second, so it gives about 40 particles.
                                if (item.selected && showConfetti.value) {
                                    // Each party emits small particles at speed 10 inside a 48dp
                                    // square anchored at the radio button's box.
                                    KonfettiView(
                                        modifier = Modifier.size(48.dp), parties = listOf(
                                            Party(
                                                speed = 10f,
                                                size = listOf(Size.SMALL),
                                                emitter = Emitter(duration = 1000, TimeUnit.MILLISECONDS).perSecond(40)
                                            ),
                                        ),
                                        updateListener = object : OnParticleSystemUpdateListener {
                                            override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
                                                // the party is over: the view leaves, and its frame loop with it
                                                showConfetti.value = false
                                            }
                                        }
                                    )
                                }
                            }
                        },
                    )
                },
                emptyStateComposable = {
                    val keyword = uiState.value?.keyword
                    AlkEmptyView(
                        Modifier.padding(horizontal = 16.dp), R.drawable.empty_awards, if (keyword.isNullOrEmpty()) R.string.empty_nominees else R.string.empty_nominees_filtered
                    )
                },
                rowsSpace = 0.dp,
                showDivider = true
            )

            // Tapping only opens the sheet; no vote is sent until the sheet's confirm button is
            // pressed.
            AwardsVoteButton(visible = selectedNominee.value != null, onButtonClicked = {
                showBottomSheet.value = true
            })
        }
    }

    // The sheet is composed only while both a nominee is selected and the flag is set. Clearing
    // either one removes it, and with it the comment typed so far.
    selectedNominee.value?.let { nominee ->
        if (showBottomSheet.value) {
            // WindowInsets.ime keeps the sheet clear of the software keyboard while the comment is
            // typed.
            ModalBottomSheet(
                onDismissRequest = { showBottomSheet.value = false },
                sheetState = sheetState,
                content = {
                    AwardsModalContent(selectedNominee = nominee, onButtonClicked = { _, comment ->
                        model.voteForNominee(
                            id = nominee.id,
                            comment = comment
                        )
                    })
                },
                windowInsets = WindowInsets.ime
            )
        }
    }

}

/**
 * Fades the divider and the send-vote button in and out together as visible changes, instead of
 * making them appear or vanish at once.
 */
@Composable
fun AwardsVoteButton(visible: Boolean, onButtonClicked: () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        HorizontalDivider(color = colorResource(id = R.color.v3_neutral_02))
        AlkPrimaryButton(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.send_vote),
            onClick = onButtonClicked,
        )
    }
}

/**
 * Lets the user confirm a vote for selectedNominee with a required comment. The comment lives only
 * in this composable's remembered state, and onButtonClicked receives the nominee id and the text
 * exactly as typed. The screen's callback ignores the id argument and uses the same nominee's id
 * from its own closure.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AwardsModalContent(selectedNominee: NomineeModel, onButtonClicked: (userId: String, content: String) -> Unit) {
    // verticalScroll with imePadding lets the content scroll above the keyboard on short screens,
    // and spacedBy puts 16dp between each child.
    Column(
        Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.you_re_about_to_vote_for), style = TextStyle(
                color = colorResource(R.color.v3_grey_10),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
        )
        AlkRowItemHeader(
            title = selectedNominee.fullName ?: "",
            subtitle = selectedNominee.jobTitle,
            imageUrl = selectedNominee.avatarThumb ?: "",
            modifier = Modifier.padding(bottom = 6.dp),
            topRightComposable = {
                // no trailing content for the selected nominee
            },
        )
        // Starts as "" each time the sheet content enters composition, so closing and reopening
        // the sheet clears any earlier comment.
        val text = remember {
            mutableStateOf("")
        }

        // Only the focused and unfocused border colours are overridden; every other colour keeps
        // the outlined default.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = colorResource(id = R.color.v3_lorsavex_blue),
            unfocusedBorderColor = colorResource(id = R.color.v3_neutral_04),
        )
        // The label joins the prompt, a space and the nominee's name, and is cut to one line with
        // an ellipsis. A null name leaves the prompt followed by a trailing space.
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(
                    text = stringResource(R.string.what_inspired_your_choice) + " " + (selectedNominee.fullName ?: ""),
                    style = TextStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = openSansFamily,
                        lineHeight = 22.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            placeholder = {},
            colors = colors
        )

        // May be null when no keyboard controller is available, so hide is called with ?.
        val controller = LocalSoftwareKeyboardController.current

        // Enabled once the text is non-empty, so even a single space enables it. On click the
        // keyboard is hidden first, then the id and comment are passed up.
        AlkPrimaryButton(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.confirm_your_vote),
            enabled = text.value.isNotEmpty(),
            onClick = {
                controller?.hide()
                onButtonClicked(selectedNominee.id, text.value)
            },
        )
    }
}
