package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import android.os.Handler
import androidx.lifecycle.ViewModel
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.UnscheduledCheckInEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinAnswer
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class CheckinsViewModel @Inject constructor() : ViewModel() {
    // Global State
    private val _checkinsState = MutableStateFlow(CheckinsState())

    // Functions
    fun updateMeetingLink(value:String) {
        // The value is stored in comments. When no check-in is selected, nothing changes.
        _checkinsState.update { it.copy(
            checkinsSelected = it.checkinsSelected?.copy(
                comments = value
            )
        )}
    }


    fun updateQuesitonAnswer(questionID: String, value: String){
        // Only questions whose id matches questionID change. If checkin is null nothing changes,
        // but if checkin exists its checkInQuestions must be non-null.
        _checkinsState.update { currentState ->
            currentState.copy(
                checkin = currentState.checkin?.copy(
                    checkInQuestions = currentState.checkin?.checkInQuestions!!.map { question ->
                        if (question?.id == questionID) {
                            // With no saved answer, the id "0" is sent. If an answer exists, its
                            // id must be non-null or this throws.
                            val answerId = if (question.checkInAnswer != null) question.checkInAnswer!!.id!! else "0"
                            question.copy(
                                checkInAnswer = when(question.questionType?.lowercase()?.replace("_","")
                                ){
                                    "string" -> CheckinAnswer(
                                        id = answerId,
                                        number_answer = 0,
                                        answer = value
                                    )
                                    else -> {
                                        // Commas are dropped, the text is read as a double, and it
                                        // is cut toward zero. For example, "1,234.9" becomes 1234
                                        // and is stored both as number_answer and as the text
                                        // "1234".
                                        try {
                                            CheckinAnswer(
                                                id = answerId,
                                                number_answer = value.replace(",",
                                                    ""
                                                ).toDouble().toInt(),
                                                answer = value.replace(",",
                                                    ""
                                                ).toDouble().toInt()
                                                    .toString()
                                            )
                                        }catch (e: Exception){
                                            // Text that does not parse, such as "" or "abc", is
                                            // stored as 0 and "0" rather than failing.
                                            CheckinAnswer(
                                                id = answerId,
                                                number_answer = 0,
                                                answer = "0"
                                            )
                                        }
                                    }

                                }
                            )
                        } else question
                    }
                )
            )
        }
    }

    fun updateQuestionText(index: Int, question: String){
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    checkInQuestions = (it.checkinsSelected?.checkInQuestions ?: emptyList()).mapIndexed { idx, item ->
                        if (idx == index){
                            // A null entry stays null, and an index outside the list changes
                            // nothing.
                            item?.copy(
                                questionText = question
                            )
                        } else{
                            item
                        }
                    }
                )
            )
        }
    }
    fun updateQuestionType(index: Int, type: String){
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    checkInQuestions = (it.checkinsSelected?.checkInQuestions ?: emptyList()).mapIndexed { idx, item ->
                        if (idx == index){
                            item?.copy(
                                questionType = type
                            )
                        } else{
                            item
                        }
                    }
                )
            )
        }
    }

    /** Updates the notes edited by the user */
    fun updateQuestionsNotes(value: String){
        _checkinsState.update {
            it.copy(
                checkin = it.checkin?.copy(
                    questions_notes = value
                )
            )
        }
    }

    /** onChange for the Date of an employee's appointment; re-appends the first employee, or stops if there is none */
    fun updateScheduleDate(i: Int, date: Date){
        // Because update is inline, the `return` in plus() leaves this method at once. Then no
        // state is written and nothing is posted. Each successful call makes the list one item
        // longer.
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    employeesArray = (it.checkinsSelected?.employeesArray?: emptyList())?.mapIndexed { index, item ->
                       if (i == index){
                           // An employee without an appointment gets a new one starting at the
                           // chosen date. Null items and indexes out of range are left as they
                           // are.
                           item?.copy(
                               appointment = item.appointment?.copy(
                                   start_date = date
                               ) ?: Appointment(
                                   "", "", date, Date(), "", "", true, ArrayList(), User(), 1,
                                   AppointmentType("", ""), CommonStructure(), "", false, false, emptyList(),
                                   false, "", null, ""
                               )
                           )
                       }else item
                    }.plus(
                        it.checkinsSelected?.employeesArray?.firstOrNull() ?: return
                    )
                )
            )
        }
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. The 1 ms delay runs the callback after this call returns.
        Handler().postDelayed(
            {
                onScheduleDateUpdated(
                    model = this
                )
            },
            1 // delay in milliseconds
        )
    }
    /** onChange for Meeting Url of an employee's appointment; re-appends the first employee, or stops if there is none */
    fun updateScheduleMeetingLink(i: Int, meetingLink: String){
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    employeesArray = (it.checkinsSelected?.employeesArray?: emptyList())?.mapIndexed { index, item ->
                        if (i == index){
                            // An employee without an appointment gets a new one that holds only
                            // this link and the current time.
                            item?.copy(
                                appointment = item.appointment?.copy(
                                    longUrlDynamicLink = meetingLink
                                ) ?: Appointment(
                                    "", "", Date(), Date(), "", "", true, ArrayList(), User(), 1,
                                    AppointmentType("", ""), CommonStructure(), "", false, false, emptyList(),
                                    false, "", null, meetingLink
                                )
                            )
                        }else item
                    }.plus(
                        it.checkinsSelected?.employeesArray?.firstOrNull() ?: return
                    )
                )
            )
        }
        // Runs on the caller's Looper after this method returns, as in updateScheduleDate.
        Handler().postDelayed(
            {
                onScheduleMeetingLinkUpdated(
                    model = this
                )
            },
            1 // delay in milliseconds
        )
    }

    fun updateShowErrors(value: Boolean){
        _checkinsState.update {
            it.copy(
                showErrors = value
            )
        }
    }

    fun updateTite(value: String){
        _checkinsState.update { it.copy(
            checkinsSelected = it.checkinsSelected?.copy(
                title = value
            )
        )}
    }


    fun updateStartDateFilter(value: Calendar?){
        _checkinsState.update { it.copy(
            startDateFilter = value
        )}
        // The filter is stored before refreshList runs, so the state already holds the new value
        // when the list refreshes.
        refreshList()
    }
    fun updateUnscheduleTypeFilter(value: UnscheduledCheckInEnum?){
        _checkinsState.update { it.copy(
            unscheduleTypeFilter = value
        )}
        refreshList()
    }

    fun updateUnscheduledReportToFilter(value: User?){
        _checkinsState.update { it.copy(
            unscheduledReportToFilter = value
        )}
        refreshList()
    }
}
