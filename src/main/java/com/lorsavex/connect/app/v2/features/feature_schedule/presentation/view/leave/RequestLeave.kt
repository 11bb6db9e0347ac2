/*
 * Builds a Compose form for requesting leave: read-only From and To fields that open Android
 * DatePickerDialogs, a Type field backed by a dropdown of LeaveRequestType values, a free-text
 * note, a day-count summary and a submit button. The visible texts and dayCount live in remembered
 * Compose state. The picked dates live in two remembered Calendar holders that the pickers change
 * in place. Picking a From date clears the To text and recomputes dayCount through calculateDays,
 * while the To picker in RequestLeaveToInteraction writes only its Calendar. On submit, inputsOk
 * either asks ScheduleViewModel to create the request or shows an error, and a true result clears
 * the form's texts.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@Composable
fun RequestLeave() {

    // The four strings are what the fields display. They are remembered, so they survive
    // recomposition, and writing them redraws the form.
    var fromDate by remember { mutableStateOf("") }
    var toDate by remember { mutableStateOf("") }
    var type by remember { mutableStateOf("") }
    var note by remember { mutableStateOf("") }
    // Inclusive number of leave days shown in the info box. It is 0 until calculateDays sees both
    // date texts filled in.
    var dayCount by remember { mutableStateOf(0) }
    val context = LocalContext.current
    val mYear: Int
    val mMonth: Int
    val mDay: Int
    // A fresh Calendar for the current moment, built on every composition. Its fields seed the
    // From picker, and it is then moved forward one day to give the picker's lower bound.
    val mCalendar: Calendar = Calendar.getInstance()
    mYear = mCalendar.get(Calendar.YEAR)
    mMonth = mCalendar.get(Calendar.MONTH)
    mDay = mCalendar.get(Calendar.DAY_OF_MONTH)

    // Both holders keep the same Calendar object, which the pickers change with set(). Such
    // changes do not notify Compose, so the screen redraws because of the string and dayCount
    // writes made next to them.
    val mCalendarFrom = remember { mutableStateOf(Calendar.getInstance()) }
    val mCalendarTo = remember { mutableStateOf(Calendar.getInstance()) }

    // Declaring DatePickerDialog and setting
    // initial values as current values (present year, month and day)
    val mDatePickerDialogFrom = DatePickerDialog(
        context,
        { _: DatePicker, dpYear: Int, mMonth: Int, dpDay: Int ->
            toDate = ""
            // Calendar months are 0-based, hence the +1. Nothing is zero-padded, so day 5 of month
            // index 2 is written as "5/3/" followed by the year.
            fromDate = "$dpDay/${mMonth+1}/$dpYear"

            // Only year, month and day are replaced. The hour, minute and millisecond stay as they
            // were when the Calendar was first remembered, and that matters for the millisecond
            // difference in calculateDays.
            mCalendarFrom.value.set(Calendar.YEAR, dpYear)
            mCalendarFrom.value.set(Calendar.MONTH, mMonth)
            mCalendarFrom.value.set(Calendar.DAY_OF_MONTH, dpDay)

            // toDate was set to "" just above, and a state read after a write returns the new
            // value. So calculateDays gets an empty To text here and dayCount resets to 0 on every
            // From pick.
            dayCount = calculateDays(mCalendarFrom.value.time,mCalendarTo.value.time,fromDate,toDate)
        }, mYear, mMonth, mDay
    )

    //Avoid days from the past
    mCalendar.add(Calendar.DAY_OF_MONTH,1)
    // The lower bound is tomorrow at the current time of day, so today and earlier days cannot be
    // picked. The dialog is rebuilt on each composition, so this bound is recomputed each time.
    mDatePickerDialogFrom.datePicker.minDate = mCalendar.timeInMillis

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so every
    // recomposition and the submit handler use the same ScheduleViewModel.
    val viewModel = viewModel<ScheduleViewModel>()

    // Controls whether the leave-type DropdownMenu below is in the composition at all.
    var showMenu by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Full-width header bar in the app's blue, holding the screen title.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.v3_lorsavex_blue))
        ) {
            Text(
                text = stringResource(id = R.string.new_leave),
                modifier = Modifier.padding(20.dp),
                color = Color.White,
                fontSize = 24.sp
            )
        }

        // Padded column holding the inputs, the day-count box and the submit button, in that
        // order.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .wrapContentHeight()
        ) {

            //DATE SELECTION FROM
            OutlinedTextField(
                value = fromDate,
                onValueChange = { fromDate = it },
                readOnly = true,
                label = { Text(text = "From") },
                placeholder = { Text(text = "dd/mm/yyyy") },
                leadingIcon = { Icon(imageVector = Icons.Filled.DateRange, contentDescription = null) },
                interactionSource = remember { MutableInteractionSource() }
                .also { interactionSource ->
                    LaunchedEffect(interactionSource) {
                        // LaunchedEffect is keyed on the remembered source, so this collector
                        // starts once and runs for the life of the composable. It keeps the dialog
                        // captured in that first composition. Every interaction the field emits,
                        // such as press, release or focus, calls show(), not just a completed tap.
                        interactionSource.interactions.collect {
                            //call action
                            RequestLeaveInteraction(
                                mDatePickerDialogFrom
                            )
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {},
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    disabledTextColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.v3_lorsavex_blue),
                    focusedIndicatorColor = colorResource(id = R.color.v3_lorsavex_blue),
                    focusedLabelColor = colorResource(id = R.color.v3_lorsavex_blue),
                )
            )


            Spacer(modifier = Modifier.height(20.dp))

            //DATE SELECTION TO
            OutlinedTextField(
                value = toDate,
                onValueChange = { toDate = it },
                readOnly = true,
                label = { Text(text = "To") },
                placeholder = { Text(text = "dd/mm/yyyy") },
                leadingIcon = { Icon(imageVector = Icons.Filled.DateRange, contentDescription = null) },
                interactionSource = remember { MutableInteractionSource() }
                    .also { interactionSource ->
                        LaunchedEffect(interactionSource) {
                            // As with the From field, the values captured are those from when the
                            // effect started. The MutableState holders are passed so the callee
                            // reads the current calendars. The plain strings and dayCount are
                            // frozen copies.
                            interactionSource.interactions.collect {
                                //call action
                                RequestLeaveToInteraction(
                                    context,
                                    fromDate,
                                    toDate,
                                    mCalendarTo,
                                    mCalendarFrom,
                                    dayCount
                                )
                            }
                        }
                    },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {},
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    disabledTextColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.v3_lorsavex_blue),
                    focusedIndicatorColor = colorResource(id = R.color.v3_lorsavex_blue),
                    focusedLabelColor = colorResource(id = R.color.v3_lorsavex_blue),
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            //LEAVE TYPE SELECTION
            OutlinedTextField(
                value = type,
                onValueChange = { type = it },
                readOnly = true,
                label = { Text(text = "Type") },
                placeholder = { Text(text = "Select type") },
                leadingIcon = { Icon(imageVector = Icons.Filled.Menu, contentDescription = null) },
                interactionSource = remember { MutableInteractionSource() }
                    .also { interactionSource ->
                        LaunchedEffect(interactionSource) {
                            interactionSource.interactions.collect {
                                //call action
                                if (it != null) {
                                    // Any emitted interaction on the Type field opens the menu.
                                    // The field is read-only, so the menu is the only way to set
                                    // the type.
                                    showMenu = true
                                }
                            }
                        }
                    },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {},
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    disabledTextColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.v3_lorsavex_blue),
                    focusedIndicatorColor = colorResource(id = R.color.v3_lorsavex_blue),
                    focusedLabelColor = colorResource(id = R.color.v3_lorsavex_blue),
                )
            )

            if (showMenu) {
                // The menu is only composed while showMenu is true. Tapping outside or pressing
                // back goes through onDismissRequest and clears the flag.
                DropdownMenu(
                    expanded = showMenu,
                    onDismissRequest = { showMenu = false },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {}
                ) {
                    // The order of the entries follows the enum's declaration order.
                    LeaveRequestType.values().forEach { requestType ->
                        if(viewModel.scheduleState.value.holidaysType.contains("tpil") || requestType != LeaveRequestType.TOIL){
                            // Picking an item stores the enum constant's name as the field text
                            // and closes the menu. This name is the value later checked for
                            // emptiness by inputsOk.
                            DropdownMenuItem(
                                onClick = {
                                    type = requestType.name
                                    showMenu = false
                                }
                            ) {
                                Text(requestType.name)
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The Note field is the only editable input. Its text is passed to inputsOk on submit.
            OutlinedTextField(
                value = note,
                onValueChange = { note = it },
                readOnly = false,
                label = { Text(text = "Note") },
                placeholder = { Text(text = "Add a note") },
                leadingIcon = { Icon(imageVector = Icons.Filled.Edit, contentDescription = null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {},
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    disabledTextColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.v3_lorsavex_blue),
                    focusedIndicatorColor = colorResource(id = R.color.v3_lorsavex_blue),
                    focusedLabelColor = colorResource(id = R.color.v3_lorsavex_blue),
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Rounded grey panel that shows the running day count and an explanatory string
            // resource.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .background(
                        colorResource(id = R.color.gray_05), shape = RoundedCornerShape(10.dp)
                    )
            ) {
                ConstraintLayout {
                    val (column) = createRefs()

                    Column(
                        modifier = Modifier
                            .padding(15.dp, 15.dp, 15.dp, 15.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row {

                            Column {

                                Icon(
                                    imageVector = Icons.Filled.Info,
                                    stringResource(id = R.string.info),
                                )
                            }

                            Column(
                                modifier = Modifier
                                    .padding(start = 5.dp)
                            ) {

                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                            append(stringResource(R.string.total_days))
                                        }
                                        // The text reads bold label, then the number, then a unit.
                                        // The singular resource is used only for exactly 1, so 0
                                        // and 2 both take the plural.
                                        append(dayCount.toString())
                                        append(
                                            if (dayCount == 1) stringResource(R.string.leave_day)
                                            else stringResource(R.string.leave_days)
                                        )
                                    }
                                )
                            }
                        }

                        Row {
                            Text(
                                text = stringResource(id = R.string.total_days_info),
                            )
                        }
                    }
                }
            }

            // stringResource is a composable and cannot be called inside onClick. So the error
            // texts are resolved here during composition and then captured by the button's lambda.
            val errorTitle = stringResource(id = R.string.error)
            val errorMessage = stringResource(id = R.string.leave_fillInfo)

            Spacer(modifier = Modifier.height(30.dp))

            // The !! in the handler throws if the context does not lead to an Activity, since
            // inputsOk needs one to show its error.
            Button(
                onClick = {
                    val activity = context.findActivity()!!
                    if (inputsOk(
                            viewModel = viewModel,
                            activity = activity,
                            fromDate = mCalendarFrom.value.time,
                            toDate = mCalendarTo.value.time,
                            type = type,
                            note = note,
                            title = errorTitle,
                            message = errorMessage
                        )){
                            // Only the four texts are cleared after a successful submit. dayCount
                            // and both Calendar holders keep their values, so the info box still
                            // shows the previous count.
                            type = ""
                            note = ""
                            toDate = ""
                            fromDate = ""
                    }

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.v3_lorsavex_blue),
                    contentColor = Color.White
                ),
            ) {
                Text(text = "")
            }
        }
    }

}

/**
 * Counts the days of a range inclusively. The two texts act as "is this date chosen" flags, and an
 * empty one gives 0 no matter what the Date values are.
 */
fun calculateDays(fromDate: Date, toDate: Date,fromDateField: String, toDateField:String): Int{
    return if(fromDateField != "" && toDateField != ""){
        // abs makes the order of the two dates irrelevant, so a To date before the From date still
        // gives a positive span.
        val diff = abs(toDate.time - fromDate.time)
        // TimeUnit conversion truncates toward zero and the +1 makes both ends count. For example,
        // 2 days and 3 hours apart becomes 2, and the result is 3. The same day gives 0 + 1 = 1.
        TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt() + 1
    }
    else{
        0
    }
}

/**
 * Validates the form and submits it. It returns true after calling the view model, so the caller
 * clears the fields, and false after showing an error dialog on the given activity.
 */
fun inputsOk(
    viewModel: ScheduleViewModel,
    activity: Activity,
    fromDate:Date,
    toDate:Date,
    type:String,
    note:String,
    title: String,
    message: String
) :Boolean{
    // A Calendar for the current moment, used in the comparisons below against the two Date
    // arguments.
    val checkerDate = Calendar.getInstance()

    // An empty type, meaning no menu item was picked, sends the flow to the error branch.
    return if(type != ""
        && fromDate != checkerDate
        && toDate != checkerDate){

        val typeStr = type.lowercase(Locale.getDefault()).replace(" ",if(type=="Bank holiday")"_" else "")
        // The request is created through the view model with no arguments. The form values given
        // to this method are not passed along in this call.
        viewModel.createLeaveRequest()
        true
    } else{
        // Passes the activity together with the title and message resolved during composition to
        // errorAlerter, then reports failure so the caller keeps the entered values.
        errorAlerter(activity = activity, message = message, title = title)
        false
    }
}

/** Opens the "from" date picker. */
private fun RequestLeaveInteraction(datePickerDialog: DatePickerDialog) = datePickerDialog.show()

/**
 * Opens the "to" date picker on the chosen start day, which is also the earliest selectable day.
 * The picked day is written to mCalendarTo only: the strings and dayCount arrive by value, so the
 * To field and the day count are not updated from here.
 */
@Suppress("UNUSED_PARAMETER")
private fun RequestLeaveToInteraction(
    context: Context,
    fromDate: String,
    toDate: String,
    mCalendarTo: MutableState<Calendar>,
    mCalendarFrom: MutableState<Calendar>,
    dayCount: Int
) {
    // The From Calendar is read at each call, so both the starting date and the minimum date
    // follow the latest From pick.
    val from = mCalendarFrom.value
    // A new dialog is built on each call. set(year, month, day) keeps the To Calendar's time of
    // day, and minDate includes the From Calendar's time of day, so the From day itself stays
    // selectable.
    DatePickerDialog(
        context,
        { _: DatePicker, year: Int, month: Int, day: Int ->
            mCalendarTo.value.set(year, month, day)
        },
        from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH)
    ).apply { datePicker.minDate = from.timeInMillis }.show()
}
