/*
 * Renders a picker with a coloured title header, an optional search field and a lazy list of
 * CustomItem rows, where each row shows a check mark if the item is in selectedItems. The only
 * state this composable holds is the search text. Each keystroke goes to the caller through
 * onSearch, and each row tap goes through onItemSelected. The caller must filter and update
 * selection itself, then pass back new itemList and selectedItems to redraw. The parameters title,
 * itemList, selectedItems and showSearch are unwrapped with !!, so they must not be null.
 */
package com.lorsavex.connect.app.ui.legacy.compose.ItemSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R

@Composable
fun CustomItemPickerForBottomModal(
    modifier: Modifier? = Modifier
        .fillMaxWidth()
        .padding(20.dp),
    title: String? = "",
    itemList: List<CustomItem>? = emptyList(),
    showDescription: Boolean? = false,
    selectedItems: List<CustomItem>? = emptyList(),
    onSearch: (String) -> Unit,
    onItemSelected: (CustomItem) -> Unit,
    showSearch: Boolean? = true
) {

    // The remembered text survives recompositions caused by new itemList or selectedItems values,
    // so it stays as typed while the caller refilters the list.
    var textInput by remember { mutableStateOf("") }

    // A null modifier falls back to a bare Modifier. The size modifiers are appended after the
    // caller's chain, so the default 20.dp padding sits outside the measured content.
    Column(
        modifier = (modifier ?: Modifier)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.v3_lorsavex_blue)),
            contentAlignment = Alignment.TopStart
        ){
            // With the default empty title the header still shows as a blue bar, because of the
            // 20.dp padding around the text.
            Text(
                modifier = Modifier.padding(20.dp),
                text = title!!,
                color = Color.White,
                fontSize = 24.sp
            )
        }

        Column(
            modifier = Modifier
                .padding(20.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The `!!` means a null showSearch throws here instead of being treated as false,
            // unlike showDescription below.
            if (showSearch!!) {
                // Local state is updated before onSearch is called, so the field always displays
                // exactly the string the caller was given.
                OutlinedTextField(
                    value = textInput,
                    onValueChange = {
                        textInput = it
                        onSearch(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) {
                            // This description gives the field an accessibility label, since the
                            // placeholder disappears once text is entered.
                            contentDescription = "Custom Item"
                        },
                    placeholder = { Text(text = "Search") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text
                    )
                )
            }

            // Each element becomes its own item without a key, so rows are matched by position
            // when a search changes itemList.
            LazyColumn(
                contentPadding = PaddingValues(
                    dimensionResource(R.dimen.spacing_s)
                ),
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_xs)
                )
            ) {
                // Every call rebuilds the item list from the current itemList, so a filtered list
                // from the caller replaces the previous rows wholesale.
                itemList!!.forEach { customItem ->

                    item {


                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    vertical = 0.dp
                                )
                                .clickable {
                                    // The whole row is the tap target. The same CustomItem
                                    // instance is handed back, and whether a tap adds or removes a
                                    // selection is decided by the caller.
                                    onItemSelected(customItem)
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Weights split the row's width. When the check column is present, the
                            // text gets 2 / 2.2 ≈ 91% and the check 9%. Without it, this is the
                            // only weighted child and takes the full width.
                            Column(
                                modifier = Modifier
                                    .weight(2f)
                                ,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                // Comparing with true treats a null showDescription the same as
                                // false, so the plain name-only layout is used.
                                if (showDescription == true) {

                                    Text(
                                        text = customItem.name ?: "",
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 16.sp
                                    )
                                    // A null description is skipped entirely. An empty string
                                    // still renders a blank light line below the name.
                                    if (customItem.description != null) {
                                        Text(
                                            text = customItem.description ?: "",
                                            fontWeight = FontWeight.Light,
                                            fontSize = 16.sp
                                        )
                                    }
                                } else {

                                    Text(
                                        text = customItem.name ?: ""
                                    )

                                }

                            }

                            // Membership uses equals(), so how CustomItem defines equality decides
                            // whether a row counts as selected. The list is scanned once per row.
                            if (selectedItems!!.contains(customItem)) {
                                Column(
                                    modifier = Modifier
                                        .weight(0.2f)
                                        .fillMaxHeight(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // A null contentDescription marks the check as decorative, so
                                    // accessibility services do not announce it.
                                    Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = null,
                                        tint = colorResource(R.color.v3_lorsavex_blue)
                                    )
                                }
                            }

                        }

                    }

                }
            }
        }
    }
}
