/*
 * Draws a centred top app bar with a back button, a one-line title and trailing action icons, then
 * a full-width divider under it. The caller passes a list of toolbar actions, and the composable
 * splits it into two groups. Primary actions are always drawn as icon buttons. Secondary actions
 * go into a dropdown behind a more-options button when there are two or more of them, and are
 * drawn as plain icon buttons otherwise. The only local state is whether that dropdown is open,
 * and a preview builds the bar with sample actions.
 */
package com.lorsavex.connect.app.ui.compose.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Navigation bar with title and toolbar actions
 * @param title title as string
 * @param backIcon to be shown, default value is arrow left one
 * @param actions to be shown as primary or menu options
 * @param onBackClick callback triggered when nav icon is clicked
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlkCenterAlignedTopAppBar(
    title: String,
    backIcon: Int = R.drawable.arrow_left_1,
    actions: List<AlkToolbarAction>? = null,
    onBackClick: () -> Unit = {},
) {

    // The flag is held with remember so it survives recomposition. The more-options button toggles
    // it, and dismissing the menu or picking an item sets it back to false.
    val expanded = remember { mutableStateOf(false) }
    // A null actions argument becomes an empty list, so each branch below can filter without null
    // checks. With no actions, nothing is drawn in the trailing slot.
    val actionItems = actions ?: listOf()
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The container colour is set to white through the colors argument. The title and every
        // default icon tint use the same blue colour resource.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        color = colorResource(id = R.color.v3_lorsavex_blue),
                        lineHeight = 24.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.semantics {
                        // The button gets its own semantics description as well as the icon's, so
                        // the clickable node itself is labelled "back" for accessibility services.
                        contentDescription = "back"
                    }) {
                    Icon(
                        painter = painterResource(id = backIcon),
                        contentDescription = "back",
                        tint = colorResource(id = R.color.v3_lorsavex_blue)

                    )
                }
            },
            actions = {
                if (actionItems.any { it.isPrimary == true }) {
                    // Primary actions are drawn first in the trailing row, in list order. A colour
                    // equal to R.color.transparent maps to Color.Unspecified, which leaves the
                    // drawable's own colours untinted. Any other colour resource is applied as the
                    // tint, and a null colour falls back to the brand blue.
                    actionItems.filter { it.isPrimary == true }
                        .forEach {
                            IconButton(onClick = it.onClick) {
                                Icon(
                                    painter = painterResource(id = it.icon),
                                    contentDescription = it.title,
                                    tint = if (it.color != null && it.color == R.color.transparent)
                                        Color.Unspecified
                                    else colorResource(id = it.color ?: R.color.v3_lorsavex_blue)
                                )
                            }
                        }
                }
                val actionList = actionItems.filter { it.isPrimary == false }
                if (actionList.size > 1) {
                    // Only actions whose isPrimary equals false count as secondary, and this
                    // button appears only when there are at least two of them. In the preview, the
                    // two Edit actions are secondary and Share is primary, so Share shows as an
                    // icon and both Edits go into the menu.
                    IconButton(onClick = { expanded.value = !expanded.value }) {
                        Icon(
                            Icons.Default.MoreVert,
                            contentDescription = "more options",
                            tint = colorResource(id = R.color.v3_lorsavex_blue)
                        )
                    }
                    // Expanded state is read from the shared flag, and tapping outside the menu
                    // closes it. The 1dp border and the white background share the same 8dp
                    // rounded shape, so the outline matches the filled area.
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        modifier = Modifier
                            .border(
                                1.dp,
                                colorResource(id = R.color.v3_neutral_02),
                                RoundedCornerShape(8.dp)
                            )
                            .background(Color.White, RoundedCornerShape(8.dp))
                    ) {
                        // Items appear in the order of actionList, and each is at least 240dp
                        // wide. Clicking an item sets expanded to false before running that item's
                        // callback, so the menu is already closing when the action starts.
                        actionList.forEachIndexed { index, item ->
                            DropdownMenuItem(
                                text = {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(horizontal = 10.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start
                                    ) {
                                        // weight(1f) gives the title all the width the icon does
                                        // not use, which pushes the icon to the right edge. A long
                                        // title is cut to one line with an ellipsis.
                                        Text(
                                            text = item.title,
                                            modifier = Modifier.weight(1f),
                                            color = colorResource(
                                                id = item.color ?: R.color.v3_neutral_06
                                            ),
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = openSansFamily,
                                            letterSpacing = (-0.43).sp,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        // Unlike the inline buttons, menu icons have no
                                        // transparent special case: the item's colour resource is
                                        // always applied as the tint. A null colour uses the
                                        // neutral grey resource for both the icon and the text.
                                        Icon(
                                            painter = painterResource(id = item.icon),
                                            contentDescription = item.title,
                                            modifier = Modifier.size(24.dp),
                                            tint = colorResource(
                                                id = item.color ?: R.color.v3_neutral_06
                                            )
                                        )
                                    }
                                },
                                onClick = {
                                    expanded.value = false
                                    item.onClick()
                                },
                                modifier = Modifier.widthIn(min = 240.dp)
                            )
                            // Dividers go only between items. With three secondary actions,
                            // indices 0 and 1 each get a divider after them and index 2 does not,
                            // giving two dividers in total.
                            if (index < actionList.size - 1) {
                                HorizontalDivider(
                                    thickness = 1.dp,
                                    color = colorResource(id = R.color.v3_neutral_02)
                                )
                            }
                        }
                    }
                } else if (actionItems.isNotEmpty()) {
                    // This branch runs when there are zero or one secondary actions but the list
                    // is not empty. A single secondary action is drawn as an inline icon after the
                    // primaries, with the same tint rules. If every action is primary, this loop
                    // draws nothing.
                    actionList
                        .forEach {
                            IconButton(
                                onClick = it.onClick
                            ) {
                                Icon(
                                    painter = painterResource(id = it.icon),
                                    contentDescription = it.title,
                                    tint = if (it.color != null && it.color == R.color.transparent)
                                        Color.Unspecified
                                    else colorResource(id = it.color ?: R.color.v3_lorsavex_blue)
                                )
                            }
                        }
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
        )
        // The 1dp divider sits outside CenterAlignedTopAppBar, in the surrounding Column, so it is
        // drawn below the app bar's own height across the full width.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = R.color.v3_neutral_02)
        )
    }
}

/**
 * Renders only in the IDE preview. The empty trailing lambda on the call below is passed as
 * onBackClick.
 */
@Preview
@Composable
private fun AlkCenterAlignedTopAppBarPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AlkCenterAlignedTopAppBar(
            "Evacuation List",
            actions = listOf(
                AlkToolbarAction(
                    title = "Edit",
                    icon = R.drawable.edit_2,
                    color = R.color.v3_lorsavex_blue,
                    onClick = {}
                ),
                AlkToolbarAction(
                    title = "Edit",
                    icon = R.drawable.edit_2,
                    color = R.color.v3_lorsavex_blue,
                    onClick = {}
                ),
                AlkToolbarAction(
                    title = "Share",
                    icon = R.drawable.send_1,
                    onClick = {},
                    isPrimary = true
                ),
            )
        ) {

        }
    }
}
