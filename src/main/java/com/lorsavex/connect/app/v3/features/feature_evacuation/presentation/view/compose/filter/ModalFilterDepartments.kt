/*
 * Builds a full-height department filter sheet with a top bar, a search field, a scrollable
 * checkbox list and an apply button. The search field keeps its own text and reports each change
 * upward, where the sheet stores it and shows only departments whose name contains it, ignoring
 * case. Selection is a set of indices into the full department list, so rows hidden by the search
 * keep their checked state. Applying maps those indices back to departments, hands them to the
 * callback, then closes the sheet.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Sheet content that lets the user search and select departments.
 * [isMultipleChecked] holds the initially selected indices into [allDepartments];
 * the selected departments are passed to [onDepartmentFilterApplied] before [closeSheet] is called.
 */
@Composable
fun AlkModalFilterDepartments(
    allDepartments: List<Department>,
    onDepartmentFilterApplied: (newListOfDepartments: List<Department>) -> Unit,
    isMultipleChecked: Set<Int> = emptySet(),
    closeSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A copy of the field's text, changed only through AlkSearchDepartment's callback. It is
    // saveable like the field's own text, so after recreation the filter and the visible text stay
    // in step.
    var searchText by rememberSaveable {
        mutableStateOf("")
    }

    // Seeded from isMultipleChecked only on first composition; later changes to that parameter are
    // ignored. Plain remember is not saved, so recreation resets the selection to
    // isMultipleChecked.
    var departmentIndexSelected by remember {
        mutableStateOf(isMultipleChecked)
    }

    // The caller's modifier is chained after the sheet's own size and background, so its padding
    // applies inside the surface colour.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back button only calls closeSheet, so unapplied selection changes are dropped; only
        // the apply button reports a selection.
        AlkmodalTopBar(
            title = stringResource(id = R.string.approval_department),
            closeSheet = closeSheet
        )
        AlkSearchDepartment(
            onSearchTextChanged = { searchText = it }
        )
        // weight(1f) gives the list the height left over, keeping the apply button visible below
        // it. Every matching row is composed, not lazily. For example, with departments [A,
        // Finance, B] and search "fin", only Finance shows, and its row toggles index 1. An empty
        // search shows all rows.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // Indices stay those of allDepartments so the selection maps back correctly
            allDepartments.withIndex().filter { (_, department) ->
                searchText.isEmpty() || (searchText.isNotEmpty() && department.name.contains(
                    searchText,
                    ignoreCase = true
                ))
            }.forEach { (index, department) ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checkbox and the name text toggle the same index. The set is
                        // immutable, so plus and minus build a new set, and the reassignment
                        // triggers recomposition. Adding an index already present or removing one
                        // that is absent leaves the set unchanged.
                        Checkbox(
                            checked = departmentIndexSelected.contains(index),
                            onCheckedChange = { checked ->
                                departmentIndexSelected = if (checked) {
                                    departmentIndexSelected.plus(index)
                                } else {
                                    departmentIndexSelected.minus(index)
                                }
                            },
                            colors = CheckboxDefaults.colors(
                                checkedColor = colorResource(R.color.v3_blue_06),
                                uncheckedColor = colorResource(R.color.alk_grey_9)
                            )
                        )
                        Text(
                            text = department.name,
                            fontSize = 16.sp,
                            lineHeight = 21.79.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(400),
                            color = colorResource(id = R.color.v3_grey_10),
                            modifier = Modifier
                                .clickable {
                                    // Tapping the name flips membership from the current set, so
                                    // it behaves exactly like the checkbox.
                                    departmentIndexSelected =
                                        if (departmentIndexSelected.contains(index).not()) {
                                            departmentIndexSelected.plus(index)
                                        } else {
                                            departmentIndexSelected.minus(index)
                                        }
                                }
                                .weight(1f)
                        )
                    }
                    // Equal spacers above and below the divider separate the rows evenly.
                    Spacer(modifier = Modifier.height(8.dp))
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.v3_grey_02),
                        thickness = 1.dp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Enabled only when something is selected, so an empty filter is never applied. The list
        // follows the set's iteration order, which for sets grown by plus is the order rows were
        // checked, not department order. Every index from isMultipleChecked must be valid for
        // allDepartments, or the lookup here throws.
        AlkButton(
            text = stringResource(R.string.approval_apply_filters),
            enabled = departmentIndexSelected.isNotEmpty(),
            modifier = Modifier.padding(
                horizontal = dimensionResource(com.lorsavex.connect.app.R.dimen.textinputs)
            ),
            onClick = {
                onDepartmentFilterApplied(
                    departmentIndexSelected.map { allDepartments[it] }
                )
                closeSheet()
            }
        )
    }
}

/**
 * A rounded search field that owns its text and forwards every edit and every clear to
 * onSearchTextChanged. The caller does not pass the text in, so the caller only learns the value
 * through these callbacks.
 */
@Composable
fun AlkSearchDepartment(
    onSearchTextChanged: (String) -> Unit
) {
    var searchText by rememberSaveable {
        mutableStateOf("")
    }

    // The indicator colours are transparent, so the outline drawn by the border modifier is the
    // only edge shown.
    TextField(
        value = searchText,
        onValueChange = {
            searchText = it
            onSearchTextChanged(it)
        },
        singleLine = true,
        maxLines = 1,
        textStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 21.79.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(400),
            color = colorResource(id = R.color.v3_grey_10),
        ),
        placeholder = {
            Text(
                text = "Search Department",
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    color = colorResource(R.color.v3_grey_07),
                    textAlign = TextAlign.Center,
                ),
            )
        },
        leadingIcon = {
            Icon(
                ImageVector.vectorResource(com.lorsavex.connect.app.R.drawable.search_qr),
                modifier = Modifier.size(dimensionResource(R.dimen.thicker)),
                contentDescription = null,
            )
        },
        trailingIcon = {
            if (searchText.isNotEmpty()) {
                // Shown only while there is text. Tapping it clears both this field and the
                // caller's copy, so the list goes back to showing every department.
                Icon(
                    painterResource(R.drawable.close_search_bar),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            searchText = ""
                            onSearchTextChanged("")
                        }
                )
            }
        },
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = colorResource(R.color.v3_grey_01),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        shape = RoundedCornerShape(30.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(com.lorsavex.connect.app.R.dimen.spacing_s)
            )
            .padding(
                bottom = dimensionResource(com.lorsavex.connect.app.R.dimen.spacing_xs)
            )
            .border(
                width = 1.dp,
                color = if (searchText.isEmpty()) {
                    // The grey border marks an empty field and the blue border a field with text.
                    colorResource(R.color.v3_grey_06)
                } else {
                    colorResource(R.color.v3_blue_07)
                },
                shape = RoundedCornerShape(30.dp)
            )
            .wrapContentHeight()
    )
}

/**
 * A header row with a back icon and a title. The icon calls closeSheet directly and passes nothing
 * back.
 */
@Composable
fun AlkmodalTopBar(
    title: String,
    closeSheet: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(com.lorsavex.connect.app.R.dimen.pagetitles))
            .padding(top = 16.dp)
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button is sized to 18dp so it takes the icon's size inside the row.
        IconButton(
            onClick = closeSheet,
            modifier = Modifier
                .size(18.dp),
            content = {
                Icon(
                    painterResource(R.drawable.arrow_back_black_v3),
                    contentDescription = "",
                )
            },
        )
        // The spacer keeps a fixed gap between the back icon and the title.
        Spacer(
            modifier = Modifier.width(dimensionResource(com.lorsavex.connect.app.R.dimen.spacing_xs))
        )
        // The title is laid out at its natural width after the icon.
        Text(
            title,
            fontSize = 18.sp,
            fontWeight = FontWeight(600),
            lineHeight = 22.sp,
            fontFamily = openSansFamily,
            color = colorResource(id = R.color.v3_grey_10),
        )
    }
}
