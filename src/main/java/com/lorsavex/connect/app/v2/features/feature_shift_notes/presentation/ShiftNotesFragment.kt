/*
 * Hosts the shift notes feature as a Compose navigation graph inside a fragment, with list,
 * details, create and edit screens sharing one ShiftNotesViewModel. A note id passed through
 * newInstance is read in onViewCreated and then opens that note's details over the list. Success
 * boxes on the host activity are driven by two sources: view model events collected for the
 * composition's lifetime, and bus events whose subscriptions are disposed when the content leaves
 * composition. A delete confirmation dialog is shown whenever the view model's openDeleteDialog
 * flag is set.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.RxBusKt
import com.lorsavex.connect.app.databinding.FragmentShiftnotesBinding
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.CreatedShiftNoteEvent
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.DeleteShiftNoteEvent
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.RefreshShiftNotesEvent
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(ConnectFragment::class)
class ShiftNotesFragment : Hilt_ShiftNotesFragment<FragmentShiftnotesBinding>() {

    /**
     * Id of a note to open straight away, taken from the fragment arguments; null means the list
     * is shown alone. It is a plain field, so writing it later does not recompose the content.
     */
    private var selectedShiftNote: String? = null

    companion object {
        val TAG = ShiftNotesFragment::class.simpleName
        private const val SHIFT_NOTE_ID_PARAM = "shift_note_id"
        const val DEST_SHIFT_NOTES_LIST = "shift_notes_list"
        private const val DEST_SHIFT_NOTES_DETAILS = "shift_notes_details"
        const val DEST_SHIFT_NOTES_CREATE = "shift_notes_create"
        const val DEST_SHIFT_NOTES_EDIT = "shift_notes_edit"

        /**
         * The id is stored under SHIFT_NOTE_ID_PARAM, the key onViewCreated reads and then clears.
         */
        fun newInstance(shiftNoteId: String): ShiftNotesFragment {
            return ShiftNotesFragment().apply {
                arguments = Bundle().apply {
                    putString(SHIFT_NOTE_ID_PARAM, shiftNoteId)
                }
            }
        }
        /**
         * Builds a path matching the details destination pattern, e.g. ("42", true) gives
         * "shift_notes_details/42/true", which the destination splits into shiftNoteId "42" and
         * reply "true".
         */
        fun shiftNoteDetailRoute(shiftNoteId: String, goToComments: Boolean): String {
            return "$DEST_SHIFT_NOTES_DETAILS/$shiftNoteId/$goToComments"
        }

        /**
         * Same layout as the details route but under the edit destination, so the same two
         * arguments are parsed there.
         */
        fun shiftNoteEditRoute(shiftNoteId: String, goToComments: Boolean): String {
            return "$DEST_SHIFT_NOTES_EDIT/$shiftNoteId/$goToComments"
        }
    }

    var tabStatus = false
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShiftnotesBinding {
        return FragmentShiftnotesBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the returned view is the ComposeView built below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Back presses pop this fragment from the parent fragment manager rather than moving
            // back inside the Compose NavHost. The callback is tied to the view lifecycle, so it
            // is removed along with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled && isAdded) {
                        parentFragmentManager.popBackStack()
                    }
                }
            })
            setContent {
                val navController = rememberNavController()
                LorsavexTheme {
                    val coroutineScope = rememberCoroutineScope()
                    // Obtained above the NavHost, so the list, the create screen and the delete
                    // dialog all use this one view model instance.
                    val viewModel = hiltViewModel<ShiftNotesViewModel>()
                    // The launched collection never completes by itself; it stops only when the
                    // remembered scope is cancelled as the content leaves composition.
                    LaunchedEffect(Unit) {
                        coroutineScope.launch {
                            showInfoToast(viewModel)
                        }
                    }

                    // Keyed on the value read at composition. popUpTo the list (not inclusive)
                    // removes anything above the list, so the opened details sit directly on top
                    // of it and back returns to the list.
                    LaunchedEffect(selectedShiftNote) {
                        selectedShiftNote?.also {
                            navController.navigate(shiftNoteDetailRoute(it, false)) {
                                popUpTo(DEST_SHIFT_NOTES_LIST)
                            }
                        }
                    }

                    /** BUS EVENTS **/
                    DisposableEffect(Unit) {
                        // Every handler casts the activity to MainTabActivity, so the fragment
                        // must be hosted by that activity or the cast throws.
                        val deleted = RxBusKt.listen(DeleteShiftNoteEvent::class.java).subscribe {
                            (requireActivity() as MainTabActivity).showSuccessBox(
                                null, getString(R.string.shift_note_deleted)
                            )
                        }

                        val created = RxBusKt.listen(CreatedShiftNoteEvent::class.java).subscribe {
                            (requireActivity() as MainTabActivity).showSuccessBox(
                                null, getString(R.string.shift_note_created)
                            )
                        }

                        // Only this handler checks isAdded before calling requireActivity, which
                        // throws when the fragment is detached.
                        val refreshed = RxBusKt.listen(RefreshShiftNotesEvent::class.java).subscribe {
                            if (isAdded) {
                                (requireActivity() as MainTabActivity).showSuccessBox(
                                    null, getString(R.string.shift_note_updated)
                                )
                            }
                        }
                        // Releasing all three subscriptions here stops handlers from firing after
                        // the content leaves composition.
                        onDispose {
                            deleted.dispose()
                            created.dispose()
                            refreshed.dispose()
                        }
                    }

                    // The dialog's visibility is view model state, so it is shown again whenever
                    // the content recomposes while the flag is true.
                    if (viewModel.openDeleteDialog) {
                        AlkAlertDialog(
                            title = stringResource(R.string.delete_shift_note),
                            subtitle = stringResource(R.string.delete_shift_note_dialog_body),
                            primaryButtonText = stringResource(R.string.yes_delete),
                            secondaryButtonText = stringResource(R.string.no_cancel),
                            primaryButtonAction = {
                                viewModel.openDeleteDialog = false
                                viewModel.detailsShiftNote?.run {
                                    // Deletes the note held in detailsShiftNote. When the dialog
                                    // was opened from a screen other than the list, that screen is
                                    // popped so the user is not left on a deleted note.
                                    viewModel.deleteShiftNote(this)

                                    // Read at click time, so it reflects whichever destination is
                                    // on top when the dialog is confirmed.
                                    val currentRoute = navController.currentBackStackEntry?.destination?.route
                                    if (currentRoute != DEST_SHIFT_NOTES_LIST) {
                                        navController.popBackStack()
                                    }
                                }
                                viewModel.detailsShiftNote = null
                            },
                            primaryButtonColor = R.color.v3_error_04,
                            secondaryButtonAction = {
                                viewModel.openDeleteDialog = false
                                viewModel.detailsShiftNote = null
                                if (navController.currentBackStackEntry?.destination?.route != DEST_SHIFT_NOTES_LIST) {
                                    // Cancelling also pops any non-list screen, so dismissing the
                                    // dialog from details goes back to the list as confirming
                                    // does.
                                    navController.popBackStack()
                                }
                            },
                            setShowDialog = {
                                viewModel.openDeleteDialog = it
                            }
                        )
                    }

                    // Start destination is the list. The details and edit destinations take their
                    // note id and reply flag as path segments.
                    NavHost(
                        navController = navController,
                        startDestination = DEST_SHIFT_NOTES_LIST,
                    ) {
                        composable(DEST_SHIFT_NOTES_LIST) {
                            // Every destination assigns false here; no shown code sets it to true.
                            tabStatus = false
                            ShiftNotesListScreen(
                                modifier = Modifier.fillMaxSize(),
                                navController = navController,
                                viewModel
                            )
                        }

                        composable("$DEST_SHIFT_NOTES_DETAILS/{shiftNoteId}/{reply}") { backStackEntry ->
                            tabStatus = false
                            val shiftNoteId = backStackEntry.arguments?.getString("shiftNoteId")
                            // String?.toBoolean() is true only for a case-insensitive "true"; a
                            // missing argument (null) or any other text gives false.
                            val reply = backStackEntry.arguments?.getString("reply").toBoolean()
                            ShiftNotesDetailsScreen(
                                modifier = Modifier.fillMaxSize(),
                                shiftNoteId = shiftNoteId,
                                goToReplies = reply,
                                navController = navController,
                                fragmentManager = requireFragmentManager()
                            )
                        }

                        // Uses the activity's fragment manager, while the details and edit screens
                        // get the manager that holds this fragment.
                        composable(DEST_SHIFT_NOTES_CREATE) {
                            tabStatus = false
                            // Runs once each time this destination enters composition, so every
                            // visit to create starts from a blank note instead of leftover view
                            // model data.
                            LaunchedEffect(Unit) {
                                viewModel.blankShiftNote()
                            }
                            ShiftNotesCreateScreen(
                                modifier = Modifier.fillMaxSize(),
                                navController = navController,
                                viewModel,
                                fragmentManager = requireActivity().supportFragmentManager
                            )
                        }

                        // Reuses the details screen with isEditing = true instead of a separate
                        // edit screen.
                        composable("$DEST_SHIFT_NOTES_EDIT/{shiftNoteId}/{reply}") { backStackEntry ->
                            tabStatus = false
                            val shiftNoteId = backStackEntry.arguments?.getString("shiftNoteId")
                            val reply = backStackEntry.arguments?.getString("reply").toBoolean()
                            ShiftNotesDetailsScreen(
                                modifier = Modifier.fillMaxSize(),
                                shiftNoteId = shiftNoteId,
                                goToReplies = reply,
                                navController = navController,
                                isEditing = true,
                                fragmentManager = requireFragmentManager()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The view is created before this runs, so the id is read only after the Compose content has
     * been set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Passing null as the default leaves selectedShiftNote null when no id was supplied.
            selectedShiftNote = it.getString(SHIFT_NOTE_ID_PARAM, null)
            // Clearing the arguments means a later call to onViewCreated finds no id and does not
            // navigate to the same note again.
            it.clear()
        }
    }

    /**
     * Suspends for as long as the caller's scope is active, turning each CREATED, EDITED or
     * DELETED event into the matching success message. Any other event value is ignored.
     */
    private suspend fun showInfoToast(viewModel: ShiftNotesViewModel) {
        viewModel.shiftNoteEvent.collect { event ->
            when (event) {
                ShiftNotesViewModel.Event.CREATED -> {
                    (requireActivity() as MainTabActivity).showSuccessBox(
                        null, getString(R.string.shift_note_created)
                    )
                }

                ShiftNotesViewModel.Event.EDITED -> {
                    (requireActivity() as MainTabActivity).showSuccessBox(
                        null, getString(R.string.shift_note_updated)
                    )
                }

                ShiftNotesViewModel.Event.DELETED -> {
                    (requireActivity() as MainTabActivity).showSuccessBox(
                        null, getString(R.string.shift_note_deleted)
                    )
                }

                else -> {}
            }
        }
    }
}
