package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

/**
 * Root of the check-in (employee) screen, called by [CheckinsScreenContent]: the blue header /
 * white content layout ([CheckinsDetailsContent]) inside the competency-scale sheet
 * ([CheckinsModalSheet]).
 *
 * [headerRatio] is the header's weight (0.15 while a loaded check-in is being answered, 1
 * otherwise); [contentExpanded] is true while the answers take the screen, so the large header
 * (title, appraiser, date) fades out and the compact footer line shows. [iconSize] and
 * [ovalHeight] size the tick and the oval under the header (0 while answering).
 * [animationCC], [idGoal] and [idTask] are the screen's remembered goal / task ids; nothing in
 * this layout reads them yet.
 */
@Composable
internal fun CheckinsContent(
    checkinsState: State<CheckinsState>,
    checkins: Checkins,
    headerRatio: Float,
    contentExpanded: Boolean,
    iconSize: Float,
    ovalHeight: Float,
    isLoading: Boolean,
    displayFormat: SimpleDateFormat,
    displayFormatTime: SimpleDateFormat,
    animationCC: MutableState<Boolean>,
    idGoal: MutableState<String>,
    idTask: MutableState<String>
) {
    val heightValue = rememberUpdatedState(headerRatio)
    val iconSizeValue = rememberUpdatedState(iconSize)
    val ovalHeightValue = rememberUpdatedState(ovalHeight)
    val expanded = Ref.BooleanRef().apply { element = !contentExpanded }
    val loading = Ref.BooleanRef().apply { element = isLoading }
    val showDialog = remember { mutableStateOf(false) }
    val dialogTitle = remember { mutableStateOf("") }
    val dialogDescription = remember { mutableStateOf("") }
    CheckinsModalSheet(
        checkinsState, checkins, heightValue, expanded, iconSizeValue, ovalHeightValue, loading,
        displayFormat, displayFormatTime, showDialog, dialogTitle, dialogDescription
    ).invoke()
}

/** The large header of the check-in screen: title, appraiser and appointment date. */
internal class CheckinsHeaderContent(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val checkin = checkinsState.value.checkin
        val start = checkin?.appointment?.start
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = checkin?.title ?: "",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            checkin?.appraiser?.profile?.fullNameInitialized?.let {
                Text(text = it, color = Color.White, modifier = Modifier.padding(top = 8.dp))
            }
            if (start != null) {
                Text(
                    text = SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.getDefault()).format(start),
                    color = Color.White,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

/** The compact line shown over the small header while the answers take the screen. */
internal class CheckinsFooterContent(
    private val boxScope: BoxScope,
    private val checkins: Checkins
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val checkin = checkins.checkinsViewModel.checkinsState.value.checkin
        Text(
            text = checkin?.title ?: "",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)
        )
    }
}
