/*
 * Builds the Compose screen for creating, editing or viewing a shift note. ShiftNoteForm wraps the
 * screen in a dimmed bottom-sheet scaffold whose sheet shows the filter picked through
 * openFilterSheet, and places the scrolling constraint content above a save button. A
 * LazyListState is shared with that content and scrolls to the last item when the form opens with
 * goToComments or when the application bus sends a ScrollToBottomEvent. ShiftNotesFormHeader draws
 * the template selector or template chip, a delete icon and a color picker, while
 * ShiftNoteDynamicContent draws one answer field per template question, or a single text field
 * when there is no template. ShiftNoteForm works out readOnly and isUpdate once, from note
 * ownership, and every edit goes back to ShiftNotesViewModel with isUpdate attached.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.ScrollToBottomEvent
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkColorPickerPopUp
import com.lorsavex.connect.app.ui.legacy.compose.getDatePickerCompose
import com.lorsavex.connect.app.ui.legacy.compose.getTimePickerCompose
import com.lorsavex.connect.app.ui.legacy.compose.theme.Red
import com.lorsavex.connect.app.ui.legacy.compose.theme.TagColor
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view.FilterSheetLayout
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.QuestionConfig
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.LorsavexChip
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.DimmedBottomSheetScaffold
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.YesNoFormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

/**
 * Renders the answer fields of a note. With a template there is one field per question config, in
 * list order. With no template, or a null note, there is a single required content field. Errors
 * appear only after viewModel.showErrors is set. Each field's flag then also needs its own check
 * to fail, such as isCorrectlyAnswered, so a form can show errors on some fields and not on
 * others.
 */
@Composable
internal fun ShiftNoteDynamicContent(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    note: ShiftNote?,
    viewModel: ShiftNotesViewModel,
    isUpdate: Boolean
) {
    // A null note has no template config, so it takes the free-text branch below. Its value
    // becomes an empty string, and null counts as empty for the error check.
    val templateConfig = note?.templateConfig

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.spacing_xs)
        ),
        horizontalAlignment = Alignment.Start,
    ) {

        if (templateConfig != null) {
            // Fields appear in the order of questionConfigs. Nothing is sorted or filtered here,
            // except that unknown types draw nothing.
            for (config in templateConfig.questionConfigs) {
                val isRequired = config.answerRequired
                // Only TEXT, YES_NO, NUMBER and DATETIME produce a field. Any other type falls
                // into the empty else branch and is skipped without a placeholder.
                when (config.type) {
                    QuestionConfig.Type.TEXT -> {
                        // The showError argument is the error flag here. It is true only when
                        // the view model asks to show errors and this question is not correctly
                        // answered.
                        FormField(
                            label = config.text,
                            showError = viewModel.showErrors && !config.isCorrectlyAnswered(),
                            value = config.textValue ?: "",
                            required = isRequired,
                            content = { value, error ->
                                OutlinedTextField(
                                    value = value as? String ?: "",
                                    onValueChange = QuestionTextChanged(viewModel, config, isUpdate),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .semantics { QuestionContentDescription(config)(this) },
                                    readOnly = readOnly,
                                    placeholder = {},
                                    isError = error,
                                    keyboardOptions = KeyboardOptions(
                                        capitalization = KeyboardCapitalization.Sentences,
                                        keyboardType = KeyboardType.Text,
                                        imeAction = ImeAction.Next
                                    )
                                )
                            }
                        )
                    }
                    // The raw booleanValue is passed, and it may be null. The content casts it
                    // back with as? Boolean, so an unanswered question reaches YesNoFormField as
                    // null rather than false. The error flag handed to the content is ignored
                    // here.
                    QuestionConfig.Type.YES_NO -> {
                        FormField(
                            label = config.text,
                            showError = viewModel.showErrors && !config.isCorrectlyAnswered(),
                            value = config.booleanValue,
                            required = isRequired,
                            content = { value, _ ->
                                YesNoFormField(
                                    value = value as? Boolean,
                                    readOnly = readOnly,
                                    semanticsLabel = "question_${config.id}",
                                    onValueChange = QuestionBooleanChanged(viewModel, config, isUpdate)
                                )
                            },
                        )
                    }
                    // Numbers are edited as text. A null integerValue shows as an empty string,
                    // and 42 shows as "42". Input goes through NumberQuestionTextChanged rather
                    // than the plain text handler, and maxLines = 1 keeps the field on one line.
                    QuestionConfig.Type.NUMBER -> {
                        FormField(
                            label = config.text,
                            showError = viewModel.showErrors && !config.isCorrectlyAnswered(),
                            value = config.integerValue?.toString() ?: "",
                            required = isRequired,
                            content = { value, error ->
                                OutlinedTextField(
                                    value = value as? String ?: "",
                                    onValueChange = NumberQuestionTextChanged(viewModel, config, isUpdate),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .semantics { QuestionContentDescription(config)(this) },
                                    readOnly = readOnly,
                                    placeholder = {},
                                    isError = error,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Next
                                    ),
                                    maxLines = 1
                                )
                            }
                        )
                    }
                    // One dateValue feeds both the date field and the time field below, so they
                    // always show parts of the same stored value.
                    QuestionConfig.Type.DATETIME -> {
                        // When dateValue is null, the pickers open at the current moment. The
                        // fields still show placeholders, because their displayed values stay null
                        // until a pick is made.
                        val date = config.dateValue
                        // Both pickers report through updateQuestion with the same question id and
                        // isUpdate flag, so the date and the time are one answer, not two.
                        val datePicker = getDatePickerCompose(date ?: Date()) {
                            viewModel.updateQuestion(config.id, it, isUpdate)
                        }
                        val timePicker = getTimePickerCompose(date ?: Date()) {
                            viewModel.updateQuestion(config.id, it, isUpdate)
                        }
                        // The date and time sit side by side in one row. They keep top alignment,
                        // so an error under one field does not shift the other.
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.spacing_xs)),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Weight 4 against weight 2 gives the date field two thirds of the row
                            // width after spacing and the time field one third. The placeholder
                            // appears only while the formatted value is null, that is while no
                            // date is set.
                            FormField(
                                modifier = Modifier.weight(4f),
                                label = stringResource(id = R.string.date),
                                showError = viewModel.showErrors && !config.isCorrectlyAnswered(),
                                value = date?.toDateString(pattern = "dd/MM/yyyy"),
                                required = isRequired,
                                content = { value, _ ->
                                    SelectableFormField(
                                        text = value as? String,
                                        semanticsLabel = "question_${config.id}_date",
                                        readOnly = readOnly,
                                        placeholder = if(value == null) "dd/mm/yyy" else "",
                                        onClick = DatePickerOpener(datePicker)
                                    )
                                }
                            )
                            // This field uses the same showError expression as the date field, so
                            // both fields turn red together when the question is not correctly
                            // answered.
                            FormField(
                                modifier = Modifier.weight(2f),
                                label = stringResource(id = R.string.time),
                                showError = viewModel.showErrors && !config.isCorrectlyAnswered(),
                                value = date?.toDateString(
                                    pattern = "HH:mm"
                                ),
                                required = isRequired,
                                content = { value, _ ->
                                    SelectableFormField(
                                        text = value as? String,
                                        semanticsLabel = "question_${config.id}_time",
                                        readOnly = readOnly,
                                        placeholder = if(value == null) "HH:mm" else "",
                                        onClick = TimePickerOpener(timePicker)
                                    )
                                }
                            )
                        }

                    }
                    else -> {}
                }
            }
        } else {
            // Without a template, the note body is always required. Once errors are on, a null or
            // empty note text marks the field. The 120 dp minimum height keeps the box tall even
            // when it is empty.
            FormField(
                label = stringResource(id = R.string.content),
                showError = viewModel.showErrors && note?.note.isNullOrEmpty(),
                value = note?.note ?: "",
                required = true,
                content = { value, error ->
                    OutlinedTextField(
                        value = value as? String ?: "",
                        onValueChange = NoteTextChanged(viewModel, isUpdate),
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { NoteContentDescription()(this) }
                            .defaultMinSize(minHeight = 120.dp),
                        readOnly = readOnly,
                        placeholder = {},
                        isError = error,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )
                }
            )
        }
    }
}

/**
 * Hosts the whole note screen. create marks a new note, and otherwise ownership of the note
 * decides between editing and viewing. isEditing only picks the save button label, and onDismiss
 * is handed to SaveShiftNoteAction. fragmentManager is passed on unchanged to the constraint
 * content.
 */
@ExperimentalMaterialApi
@Composable
fun ShiftNoteForm(
    create: Boolean,
    shiftNote: ShiftNote,
    viewModel: ShiftNotesViewModel,
    navController: NavHostController,
    goToComments: Boolean,
    modifier: Modifier = Modifier,
    isEditing: Boolean? = false,
    fragmentManager: FragmentManager? = null,
    onDismiss: () -> Unit
) {
    // One list state is shared by the scroll effects here and the constraint content, so scrolling
    // to the comments moves the list the user actually sees.
    val listState = rememberLazyListState()
    // This scope is tied to the composable's place in composition. Scrolls and sheet animations
    // launched from it are cancelled when the form leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Listens on the application event bus. A ScrollToBottomEvent moves the list to its last
    // item, and every other event is ignored.
    val app = LorsavexApplication.getContext() as LorsavexApplication
    // Keyed on Unit, the subscription is made once when the form enters composition and disposed
    // when it leaves. Recompositions do not stack up extra subscribers.
    DisposableEffect(Unit) {
        val subscription = app.bus().toObservable().subscribe {
            when(it) {
                is ScrollToBottomEvent -> coroutineScope.launch {
                    // animateScrollToItem suspends, and the bus callback is not a coroutine, so
                    // the scroll is launched on the remembered scope.
                    listState.scrollToComments()
                }
                else -> {}
            }
        }
        onDispose { subscription.dispose() }
    }

    // Comments use their own Hilt-provided view model. hiltViewModel scopes it to the current
    // ViewModel store owner rather than to this composable.
    val commentsViewModel = hiltViewModel<CommentsViewModelCompose>()

    // Runs once, on first composition. It seeds the comments view model with the note's comments,
    // or an empty list when they are null. Later changes to shiftNote.comments are not pushed
    // again, because the key is Unit.
    LaunchedEffect(Unit) {
        commentsViewModel.setComments(shiftNote.comments ?: listOf())
        // scrollToComments targets the last item index, clamped at zero. With 5 list items it
        // animates to index 4, and with an empty list it targets index 0.
        if (goToComments) {
            coroutineScope.launch {
                listState.scrollToComments()
            }
        }
    }

    // These two flags are never both true, and both are false when creating. When viewing your own
    // note, isUpdate is true and readOnly is false. When viewing someone else's note, readOnly is
    // true and isUpdate is false.
    val readOnly = !create && UserSession.currentUser.id != shiftNote.user.id
    val isUpdate = !create && UserSession.currentUser.id == shiftNote.user.id

    // These pickers edit the note's own date, separate from any DATETIME question. Both write
    // through updateNoteDate with the same isUpdate flag.
    val datePicker = getDatePickerCompose(shiftNote.date) {
        viewModel.updateNoteDate(it, isUpdate)
    }
    val timePicker = getTimePickerCompose(shiftNote.date) {
        viewModel.updateNoteDate(it, isUpdate)
    }

    // The sheet starts collapsed. With the 15 dp peek height set on the scaffold, only a sliver of
    // it shows until a filter is opened.
    val sheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            initialValue = BottomSheetValue.Collapsed
        )
    )

    // Holds the filter class the sheet is showing, or null for none. Because it is Compose state,
    // changing it recomposes the sheet content with viewModel.getFilter(filterType).
    var filterType by remember {
        mutableStateOf<KClass<out Filter<*>>?>(null)
    }


    // Returns the Job from launch. Callers here ignore that Job, so the collapse runs on its own.
    fun closeSheet() = coroutineScope.launch {
        sheetScaffoldState.bottomSheetState.collapse()
    }

    // Records the chosen filter, collapses the sheet if it is already expanded, and then expands
    // it for a non-null choice. Passing null only closes an expanded sheet. The collapse and the
    // expand are launched as separate coroutines and are not awaited one after the other.
    val openFilterSheet = { selectedFilter: KClass<out Filter<*>>? ->
        filterType = selectedFilter
        if(sheetScaffoldState.bottomSheetState.isExpanded)
            closeSheet()
        if(filterType != null)
            coroutineScope.launch {
                sheetScaffoldState.bottomSheetState.expand()
            }
    }

    // The sheet content reads the department and hotel currently selected in the view model.
    // FilterSelectionHandler is given the view model and the isUpdate flag.
    DimmedBottomSheetScaffold(
        sheetContent = {
            FilterSheetLayout(
                filter = viewModel.getFilter(filterType),
                selectedDepartment = viewModel.selectedDepartment,
                selectedHotel = viewModel.selectedHotel,
                onSelectionChanged = FilterSelectionHandler(viewModel, isUpdate)
            )
        },
        scaffoldState = sheetScaffoldState,
        sheetShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
        sheetPeekHeight = 15.dp,
        sheetBackgroundColor = MaterialTheme.colors.background,
        sheetElevation = 0.dp,
        modifier = modifier
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets the scrolling content take all the height left after the button
            // column and the spacer, which keeps the save button at the bottom of the screen.
            ConstraintLayout(
                modifier = Modifier
                    .weight(1f)
            ) {
                // ShiftNoteFormConstraintContent is called, and its result is invoked at once with
                // the trailing (). It receives this ConstraintLayout scope, an empty lambda, the
                // shared list state, the note pickers and openFilterSheet.
                ShiftNoteFormConstraintContent(
                    this,
                    {},
                    listState = listState,
                    create = create,
                    shiftNote = shiftNote,
                    fragmentManager = fragmentManager,
                    viewModel = viewModel,
                    readOnly = readOnly,
                    isUpdate = isUpdate,
                    datePickerDialog = datePicker,
                    timePickerDialog = timePicker,
                    openFilterSheet = openFilterSheet
                )()
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label depends only on isEditing being exactly true. A null isEditing falls
                // back to the create label.
                AlkButton(
                    text = if(isEditing == true) stringResource(id = R.string.shift_notes_update) else stringResource(
                        id = R.string.shift_notes_create
                    ),
                    onClick = SaveShiftNoteAction(viewModel, onDismiss)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }


}

/**
 * Top part of the form. In create mode it shows a template dropdown fed by the paged templates.
 * Otherwise it shows a chip with the template name of detailsShiftNote, plus a delete icon for
 * editable notes. A color picker follows in both modes, and its choice goes to updateColor.
 */
@Composable
internal fun ShiftNotesFormHeader(
    modifier: Modifier = Modifier,
    create: Boolean,
    viewModel: ShiftNotesViewModel,
    readOnly: Boolean,
    isUpdate: Boolean
) {
    // The paged templates are collected in every mode, although only the create branch hands them
    // to the dropdown.
    val templates = viewModel.templates.collectAsLazyPagingItems()
    // The chip reads detailsShiftNote from the view model, not a note argument. When it or its
    // template config is null, the no-template string is shown.
    val detailsShiftNote = viewModel.detailsShiftNote
    Column(
        modifier = modifier
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        if(create)
            TemplateDropdown(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                template = viewModel.currentTemplate,
                templates = templates,
                onTemplateSelected = { viewModel.updateSelectedTemplate(it) },
            )
        else {
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                LorsavexChip(
                    text = detailsShiftNote?.templateConfig?.name
                        ?: stringResource(id = R.string.no_template_used),
                    backgroundColor = TagColor,
                    contentColor = MaterialTheme.colors.primary
                )
            }
            // Delete is offered only when not readOnly, which outside create mode means the
            // signed-in user owns the note. The icon itself deletes nothing; it only sets
            // openDeleteDialog on the view model.
            if(!readOnly)
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { viewModel.openDeleteDialog = true },
                    tint = Red
                )
        }
        Spacer(modifier = Modifier.height(40.dp))
        // Offers eleven fixed colors, each paired with a localized name for display or
        // accessibility. initColor is passed as null. A pick calls updateColor with isUpdate, so
        // in create mode the flag is false.
        AlkColorPickerPopUp(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics { ColorPickerSemantics(this) },
            itemSize = 32.dp,
            readOnly = readOnly,
            colors = listOf(
                Color(0xFF3968FF) to stringResource(
                    id = R.string.color_blue
                ),
                Color(0xFF70C8FF) to stringResource(
                    id = R.string.color_light_blue
                ),
                Color(0xFFF5A623) to stringResource(
                    id = R.string.color_yellow
                ),
                Color(0xFF9013FE) to stringResource(
                    id = R.string.color_purple
                ),
                Color(0xFF00AFB1) to stringResource(
                    id = R.string.color_indigo
                ),
                Color(0xFFF25757) to stringResource(
                    id = R.string.color_red
                ),
                Color(0xFFC7B2E8) to stringResource(
                    id = R.string.color_violet
                ),
                Color(0xFFFC6DAB) to stringResource(
                    id = R.string.color_pink
                ),
                Color(0xFF3842D1) to stringResource(
                    id = R.string.color_dark_blue
                ),
                Color(0xFF50E3C2) to stringResource(
                    id = R.string.color_green
                ),
                Color(0xFF717171) to stringResource(
                    id = R.string.color_grey
                )
            ),
            initColor = null,
            onColorPicked = { viewModel.updateColor(it, isUpdate) }
        )
    }
}

/** The comments follow the form fields, as the list's last item. */
private suspend fun LazyListState.scrollToComments() =
    animateScrollToItem((layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
