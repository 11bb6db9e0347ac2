/*
 * A template picker that shows the chosen template's name in a read-only form field and opens a
 * dropdown of the paged templates when tapped. The open flag lives in local state. The row toggles
 * it, the field only opens it, and dismissing or picking an item closes it. Picks go back through
 * onTemplateSelected. Choosing the item that equals the current template sends null instead, so
 * picking it again clears the selection.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.paging.compose.LazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

@Composable
fun TemplateDropdown(
    modifier: Modifier,
    template: ShiftNoteTemplate?,
    templates: LazyPagingItems<ShiftNoteTemplate>,
    onTemplateSelected: (ShiftNoteTemplate?) -> Unit
) {

    // The flag is remembered across recompositions but held only here, so the caller has no way to
    // open or close the menu.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A tap anywhere in the row flips the flag. The inner field's onClick only ever sets it to
        // true, so a tap the field consumes can open the menu but not close it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = "template_drop_down" }
                .clickable { expanded.value = !expanded.value },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The current name, or null when no template is set, is passed as the field value. It
            // comes back untyped and is cast with as?, so any non-String value reaches
            // SelectableFormField as null text.
            FormField(
                Modifier.fillMaxWidth(),
                stringResource(R.string.template),
                false,
                template?.name,
                content = { value, _ ->
                    SelectableFormField(
                        text = value as? String,
                        placeholder = stringResource(R.string.select),
                        semanticsLabel = "template",
                        isError = false,
                        readOnly = true,
                        onClick = { expanded.value = true })
                }
            )
            // Tapping outside or pressing back clears the flag, and IntrinsicSize.Max makes the
            // menu as wide as its widest entry.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.width(IntrinsicSize.Max)
            ) {
                // itemCount counts only items Paging has presented, so this message also shows
                // before the first page arrives.
                if (templates.itemCount == 0) {
                    Text(
                        stringResource(R.string.no_templates_found),
                        modifier = Modifier.padding(
                            dimensionResource(R.dimen.spacing_s)
                        ),
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Light
                    )
                }
                // peek reads a loaded item without telling Paging it was accessed, so browsing
                // this menu does not load further pages. Null slots are skipped by the ?.apply.
                repeat(templates.itemCount) {
                    val templateItem = templates.peek(it)
                    templateItem?.apply {
                        // Selection compares with ShiftNoteTemplate's equals. For example, with A
                        // selected, tapping A sends null and tapping B sends B, and either way the
                        // menu closes.
                        DropdownMenuItem(
                            onClick = {
                                onTemplateSelected(
                                    if (templateItem != template) templateItem else null
                                )
                                expanded.value = false
                            },
                            modifier = Modifier.semantics {
                                // Each entry gets an id-based description so it can be found
                                // individually.
                                contentDescription = "template_item_${templateItem.id}"
                            }
                        ) {

                            Text(
                                text = templateItem.name,
                                color = when {
                                    // The highlight uses the same equality as the click handler,
                                    // so the entry that a tap would clear is the one shown in
                                    // primary colour and medium weight.
                                    templateItem == template -> {
                                        MaterialTheme.colors.primary
                                    }

                                    else -> {
                                        MaterialTheme.colors.onSurface
                                    }
                                },
                                fontWeight = when {
                                    templateItem == template -> FontWeight.Medium
                                    else -> FontWeight.Normal
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
