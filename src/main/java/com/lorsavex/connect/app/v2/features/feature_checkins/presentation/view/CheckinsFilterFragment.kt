/*
 * Renders the check-in filter screen with Compose inside a fragment, and writes the chosen filters
 * back to the activity-scoped CheckinsViewModel. On each recomposition the fragment reads the
 * ViewModel's checkinsState and turns the start date, end date and feedback-submitted flag into
 * display strings with formatDate and feedbackStatus. Tapping a date field opens a native
 * DatePickerDialog through showDatePicker, which reports the chosen Calendar back to the
 * ViewModel. Tapping the feedback field opens a dropdown menu instead. The floating check button
 * asks the ViewModel to refresh its list and then pops this fragment off the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.Colors
import com.lorsavex.connect.app.ui.legacy.compose.theme.Spacings
import com.lorsavex.connect.app.ui.legacy.compose.theme.Typography
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The only state held across recompositions is the two remembered menu flags; all filter values
 * live in the ViewModel, so leaving and reopening this screen shows the filters that were last
 * chosen.
 */
class CheckinsFilterFragment : BaseVMFragment<FragmentGeneralBinding, CheckinsViewModel>() {

    /**
     * The binding is inflated detached from the container (attachToRoot false), as the base
     * fragment's contract expects.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGeneralBinding = FragmentGeneralBinding.inflate(inflater, container, false)
    /**
     * The ViewModel is scoped to the hosting activity, so this fragment shares one
     * CheckinsViewModel instance with any other fragment in the same activity that asks for it
     * this way, and its filter state outlives the popBackStack calls below.
     */
    override fun provideViewModel(): CheckinsViewModel = ViewModelProvider(requireActivity()).get(CheckinsViewModel::class.java)

    @SuppressLint("UnrememberedMutableState")
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base implementation runs for its side effects, but its returned view is ignored; the
        // view this fragment actually shows is the ComposeView returned below.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState subscribes to the ViewModel's state flow, so every update made by
                // updateStartDateFilter, updateEndDateFilter or updateFeedbackSubmittedFilter
                // triggers a recomposition that rebuilds the field values below.
                var checkinsState = viewModel.checkinsState.collectAsState()
                // Both flags are wrapped in remember so they survive recomposition;
                // isFeedbackMenuOpen is the only link between the feedback field and the
                // DropdownMenu drawn after the form.
                val isFilterMenuOpen = remember { mutableStateOf(false) }
                val isFeedbackMenuOpen = remember { mutableStateOf(false) }

                LorsavexTheme {

                    // The Scaffold supplies the back-arrow top bar, which pops this fragment
                    // without refreshing. Its floating button is sized at 80 dp times
                    // LorsavexTheme.adaptiveScale with a 30 dp-scaled corner radius, so a scale of
                    // 1.5 gives a 120 dp button with 45 dp corners.
                    Scaffold(
                        topBar = {
                            AlkCenterAlignedTopAppBar(
                                title = stringResource(R.string.checklists_filters_title),
                                onBackClick = {
                                    this@CheckinsFilterFragment.parentFragmentManager.popBackStack()
                                },
                            )
                        },
                        content = { paddingValues ->
                            Surface(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .fillMaxSize(),
                                content = {
                                    Box {
                                        // Every field is read-only text driven by the ViewModel,
                                        // and an unset value becomes an empty string. onChange is
                                        // used as a tap handler: the two date fields open a picker
                                        // and the feedback field opens the menu, so nothing is
                                        // typed into them.
                                        CheckinsFilterForm(
                                            fields = listOf(
                                                CheckinsFilterField(
                                                    key = "fromDate",
                                                    label = stringResource(R.string.from_date),
                                                    value = if (checkinsState.value.filterStartDate?.time != null) this@CheckinsFilterFragment.formatDate(
                                                        checkinsState.value.filterStartDate?.time
                                                    ) else "",
                                                    placeholderText = stringResource(R.string.select),
                                                    error = null,
                                                    isError = null,
                                                    validate = null,
                                                    isRequired = false,
                                                    isEnabled = true,
                                                    onChange = {
                                                        this@CheckinsFilterFragment.showDatePicker(
                                                            requireActivity() as AppCompatActivity,
                                                            Calendar.getInstance().apply {
                                                                // The Calendar starts at the current time and is
                                                                // overwritten only when a date is already set. Its
                                                                // date and time of day are used by showDatePicker.
                                                                checkinsState.value.filterStartDate?.time?.let {
                                                                    this.time = it
                                                                }
                                                            },
                                                            selectedDate = {
                                                                this@CheckinsFilterFragment.viewModel.updateStartDateFilter(
                                                                    it
                                                                )
                                                            }
                                                        )
                                                    }
                                                ),
                                                CheckinsFilterField(
                                                    key = "toDate",
                                                    label = stringResource(R.string.to_date),
                                                    value = if (checkinsState.value.filterEndDate?.time != null) this@CheckinsFilterFragment.formatDate(
                                                        checkinsState.value.filterEndDate?.time
                                                    ) else "",
                                                    placeholderText = stringResource(R.string.select),
                                                    error = null,
                                                    isError = null,
                                                    validate = null,
                                                    isRequired = false,
                                                    isEnabled = true,
                                                    onChange = {
                                                        this@CheckinsFilterFragment.showDatePicker(
                                                            requireActivity() as AppCompatActivity,
                                                            Calendar.getInstance().apply {
                                                                // As with the start date, the picker opens on the
                                                                // stored end date when one exists, and otherwise on
                                                                // the current moment.
                                                                checkinsState.value.filterEndDate?.time?.let {
                                                                    this.time = it
                                                                }
                                                            },
                                                            selectedDate = {
                                                                this@CheckinsFilterFragment.viewModel.updateEndDateFilter(
                                                                    it
                                                                )
                                                            }
                                                        )
                                                    }
                                                ),
                                                CheckinsFilterField(
                                                    key = "feedback",
                                                    label = stringResource(R.string.assessment_is_1_2_feedback),
                                                    value = if (checkinsState.value.submittedFilter != null) this@CheckinsFilterFragment.feedbackStatus(
                                                        checkinsState.value.submittedFilter
                                                    ) else "",
                                                    placeholderText = stringResource(R.string.select),
                                                    error = null,
                                                    isError = null,
                                                    validate = null,
                                                    isRequired = false,
                                                    isEnabled = true,
                                                    onChange = {
                                                        isFeedbackMenuOpen.value = true
                                                    }
                                                )
                                            ),
                                            this@CheckinsFilterFragment
                                        )
                                        // The menu sits in the same Box as the form, so it is
                                        // anchored to that Box rather than to the feedback field.
                                        // Tapping outside it fires onDismissRequest, which only
                                        // closes it and leaves the filter unchanged.
                                        DropdownMenu(
                                            modifier = Modifier
                                                .padding(horizontal = Dp(Spacings.XExtraLargeSpace.value))
                                                .semantics {
                                                    contentDescription = "dropdown0"
                                                },
                                            expanded = isFeedbackMenuOpen.value,
                                            onDismissRequest = {
                                                isFeedbackMenuOpen.value = false
                                            },
                                        ) {
                                            // The options are every CheckInFeedbackEnum constant
                                            // except $UNKNOWN. Each label is built by swapping
                                            // underscores for spaces, lower-casing, then
                                            // upper-casing the first character, so NOT_SUBMITTED
                                            // is shown as "Not submitted".
                                            CheckInFeedbackEnum.values()
                                                .filter { it != CheckInFeedbackEnum.`$UNKNOWN` }
                                                .forEach {
                                                    // Picking an item stores a Boolean rather than the
                                                    // enum: true only for SUBMITTED, and false for any
                                                    // other listed constant. Picking an item then closes
                                                    // the menu.
                                                    DropdownMenuItem(
                                                        modifier = Modifier.semantics {
                                                            contentDescription = "feedback submitted"
                                                        },
                                                        text = {
                                                            Text(
                                                                text = it.name
                                                                    .replace("_", " ")
                                                                    .lowercase()
                                                                    .replaceFirstChar { firstC -> firstC.uppercase() },
                                                                modifier = Modifier,
                                                                style = Typography.bodyLarge,
                                                                color = Colors.Black
                                                            )
                                                        },
                                                        onClick = {
                                                            this@CheckinsFilterFragment.viewModel.updateFeedbackSubmittedFilter(
                                                                CheckInFeedbackEnum.SUBMITTED == it
                                                            )

                                                            isFeedbackMenuOpen.value = false
                                                        }
                                                    )
                                                }

                                        }
                                    }
                                }
                            )
                        },
                        floatingActionButton = {
                            FloatingActionButton(
                                onClick = {
                                    this@CheckinsFilterFragment.viewModel.refreshList()
                                    this@CheckinsFilterFragment.parentFragmentManager.popBackStack()
                                },
                                modifier = Modifier
                                    .requiredHeight(Dp(80.0f * LorsavexTheme.adaptiveScale.value))
                                    .requiredWidth(Dp(80.0f * LorsavexTheme.adaptiveScale.value)),
                                shape = RoundedCornerShape(Dp(30.0f * LorsavexTheme.adaptiveScale.value)),
                                containerColor = Colors.Primary,
                            ) {

                                // The check icon confirms the chosen filters; the button's onClick
                                // refreshes the list before popping, so the list screen reloads
                                // with the new filters.
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = "cross-exit",
                                    tint = Colors.White,
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Maps the stored Boolean filter back to an enum name for display: null gives "", true gives
     * SUBMITTED and false gives NOT_SUBMITTED. capitalize only upper-cases the first character and
     * the names are already upper case, so false is shown as "NOT SUBMITTED", unlike the
     * dropdown's "Not submitted" label.
     */
    private fun feedbackStatus(status: Boolean?): String {
        return if (status != null) {
            if (status) {
                CheckInFeedbackEnum.SUBMITTED
            } else {
                CheckInFeedbackEnum.NOT_SUBMITTED
            }.name.replace("_", " ").capitalize()
        } else ""
    }

    /**
     * Formats a date to a string with the format "dd/MM/yyyy"
     * @param date The date to format
     * @return The formatted date or an empty string if the date is null or the format fails
     */
    private fun formatDate(date: Date?): String {
        // A null date short-circuits to the same empty string that callers use for an unset
        // filter.
        if (date == null) return ""
        
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. Day and month are zero-padded to two digits, and any exception thrown while
        // formatting is turned into an empty string instead of propagating.
        return try {
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Shows a DatePickerDialog and, once the user confirms, calls selectedDate with a Calendar set
     * to the picked year, month and day. The time of day comes from defaultDate when one is given,
     * and is midnight otherwise. Each call builds its own Calendar, so separate pickers never
     * share one.
     */
    internal fun showDatePicker(
        activity: AppCompatActivity,
        defaultDate: Calendar?,
        selectedDate: (Calendar) -> Unit
    ) {
        // The dialog's initial year, month and day come from defaultDate, or from this "now"
        // snapshot when defaultDate is null.
        val currentTime = Calendar.getInstance()
        val year = (defaultDate ?: currentTime).get(Calendar.YEAR)
        val month = (defaultDate ?: currentTime).get(Calendar.MONTH)
        val day = (defaultDate ?: currentTime).get(Calendar.DAY_OF_MONTH)
        val selectedDateTime = currentTime
        // Resets the shared Calendar to the current moment. Its date fields are only placeholders
        // here, since the dialog callback overwrites year, month and day.
        selectedDateTime.time = Date()
        val defaultIntervalTimeOfDay = Calendar.getInstance()

        if (defaultDate != null) {
            // Only the time of day is taken from defaultDate. Calendar.HOUR_OF_DAY is the 24-hour
            // field, so the AM/PM value also comes from defaultDate.
            selectedDateTime.set(Calendar.HOUR_OF_DAY, defaultDate.get(Calendar.HOUR_OF_DAY))
            selectedDateTime.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            selectedDateTime.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
            selectedDateTime.set(Calendar.HOUR_OF_DAY, defaultDate.get(Calendar.HOUR_OF_DAY))
            selectedDateTime.set(Calendar.MINUTE, defaultDate.get(Calendar.MINUTE))
            selectedDateTime.set(Calendar.SECOND, defaultDate.get(Calendar.SECOND))
        } else {
            // The last three set calls overwrite the first three, so with no defaultDate the
            // result is 00:00:00 of the picked day.
            selectedDateTime.set(Calendar.HOUR, defaultIntervalTimeOfDay.get(Calendar.HOUR))
            selectedDateTime.set(Calendar.MINUTE, defaultIntervalTimeOfDay.get(Calendar.MINUTE))
            selectedDateTime.set(Calendar.SECOND, defaultIntervalTimeOfDay.get(Calendar.SECOND))
            selectedDateTime.set(Calendar.HOUR_OF_DAY, 0)
            selectedDateTime.set(Calendar.MINUTE, 0)
            selectedDateTime.set(Calendar.SECOND, 0)
        }

        // Calendar.MONTH and DatePickerDialog both count months from zero, so month is passed
        // straight through and monthOfYear is stored straight back with no conversion. A Calendar
        // month of 0 opens the dialog on January.
        val datePickerDialog = DatePickerDialog(
            activity,
            { _, year, monthOfYear, dayOfMonth ->
                selectedDateTime.set(Calendar.YEAR, year)
                selectedDateTime.set(Calendar.MONTH, monthOfYear)
                selectedDateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The callback receives the same Calendar instance that this method owns. The
                // ViewModel's update methods get that object itself, not a copy made here.
                selectedDate(selectedDateTime)
            },
            year,
            month,
            day
        )
        // show returns at once, and the result arrives later through the listener. If the user
        // cancels the dialog the listener is never called, so the filter keeps its previous value.
        datePickerDialog.show()
    }

    companion object {
        /**
         * KClass.simpleName is nullable, which is why TAG is typed String?.
         */
        val TAG: String? = CheckinsFilterFragment::class.simpleName

        /**
         * Attaches an empty arguments Bundle, so code that reads arguments finds an empty Bundle
         * rather than null.
         */
        fun newInstance() = CheckinsFilterFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
