/*
 * Shows the details of one lost-and-found item and lets the user change its status. On first
 * composition it asks the view model to load the item. While the item is loading it shows a
 * spinner; once loaded it shows photos, status chips, item details, return details and creator
 * info. The status chips send changes back through the view model, and the layout recomposes from
 * its selectedItem flow. An error toast driven by the view model's showOperationError flow is
 * drawn over whichever content is showing.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToast
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToastType
import com.lorsavex.connect.app.ui.compose.list.item.AlkPhotoPagerViewer
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.other.AlkItemLostStatusChip
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

/**
 * itemSelected is the id passed to the view model for loading; a null id is sent as an empty
 * string rather than skipping the load.
 */
@Composable
fun LostAndFoundDetailScreen(
    itemSelected: String?,
    viewModel: LostAndFoundViewModel
) {
    val context = LocalContext.current
    // With Unit as the key, the load runs once when the screen enters composition. A later change
    // to itemSelected during the same composition does not trigger a reload.
    LaunchedEffect(Unit)
    {
        viewModel.getItemData(itemSelected.orEmpty())
    }
    // The sheet starts hidden. Because skipHalfExpanded is true, any call that shows it goes
    // straight to full height with no half-open step.
    val state =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Collecting with the lifecycle stops the flow while the screen is below the started state, so
    // updates are not gathered in the background.
    val selectedItem = viewModel.selectedItem.collectAsStateWithLifecycle()

    // The 0.7 alpha scrim darkens the screen behind the sheet whenever the sheet is open. Only the
    // top corners are rounded, because the sheet rises from the bottom edge.
    ModalBottomSheetLayout(
        scrimColor = Color.Black.copy(alpha = 0.7f),
        sheetState = state,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        sheetContent = {},
        sheetBackgroundColor = Color.White
    ) {
        LorsavexTheme {
            Box(
                modifier = Modifier
                    .background(colorResource(id = R.color.v3_list_background))
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // A null value is treated as still loading. Until the view model posts an item,
                // only the centred spinner is drawn.
                if (selectedItem.value == null) {
                    Box(modifier = Modifier
                            .fillMaxSize(), contentAlignment = Alignment.TopStart){
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(id = R.color.v3_lorsavex_blue)
                        )
                    }
                } else {
                    // verticalScroll lets the column grow past the screen height. This matters
                    // when there are photos, five detail rows, return details and long notes.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // With no attachments list the pager is left out completely, and the
                        // status label moves up to sit right under the top spacer.
                        selectedItem.value?.attachments?.let {
                            AlkPhotoPagerViewer(
                                files = it
                            )
                        }

                        // padding on an empty Spacer applies to every side, so 16.dp gives a 32 dp
                        // gap. The 8.dp and 10.dp spacers below likewise give 16 dp and 20 dp.
                        Spacer(modifier = Modifier.padding(16.dp))
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(R.string.status),
                            color = colorResource(id = R.color.v3_grey_10),
                            fontSize = (14).sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            lineHeight = 22.sp,
                            softWrap = false,
                            maxLines = 1,
                        )
                        Spacer(modifier = Modifier.padding(8.dp))
                        // The three chips share weight(1f) with 8 dp gaps. On a 360 dp screen the
                        // row is 328 dp after padding, which leaves (328 - 16) / 3 = 104 dp per
                        // chip.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each chip is marked selected only when it matches the item's current
                            // status, so at most one shows as selected. Tapping a chip hands the
                            // new status to the view model, and the screen redraws once
                            // selectedItem emits the change.
                            AlkItemLostStatusChip(
                                Modifier.weight(1f),
                                status = LostItemStatus.LOST,
                                selected = selectedItem.value?.status == LostItemStatus.LOST,
                                height = 34,
                                onClick = {
                                    viewModel.changeStatus(LostItemStatus.LOST)
                                }
                            )
                            AlkItemLostStatusChip(
                                Modifier.weight(1f),
                                status = LostItemStatus.FOUND,
                                selected = selectedItem.value?.status == LostItemStatus.FOUND,
                                height = 34,
                                onClick = { viewModel.changeStatus(LostItemStatus.FOUND) }
                            )
                            AlkItemLostStatusChip(
                                Modifier.weight(1f),
                                status = LostItemStatus.RETURNED,
                                selected = selectedItem.value?.status == LostItemStatus.RETURNED,
                                height = 34,
                                onClick = { viewModel.changeStatus(LostItemStatus.RETURNED) }
                            )
                        }
                        Spacer(modifier = Modifier.padding(16.dp))

                        // Each entry is a composable lambda, and listOfNotNull drops the null
                        // branches. A LOST item gets three rows (site, location, notes). FOUND and
                        // RETURNED items get five, adding found date and found by. Any missing
                        // field shows "-".
                        AlkRowItem(
                            title = selectedItem.value?.name ?: "",
                            subitemsList = listOfNotNull(
                                {
                                    AlkRowItemText(
                                        title = stringResource(id = R.string.site),
                                        subtitle = selectedItem.value?.hotel?.name ?: "-"
                                    )
                                },
                                {
                                    AlkRowItemText(
                                        title = stringResource(id = R.string.location),
                                        subtitle = selectedItem.value?.location?.name ?: "-"
                                    )
                                },
                                {
                                    // maxLines of 100 lets long notes wrap over many lines instead
                                    // of being cut off like the single-line rows.
                                    AlkRowItemText(
                                        title = stringResource(id = R.string.notes),
                                        subtitle = selectedItem.value?.notes ?: "-",
                                        maxLines = 100
                                    )
                                },
                                if (selectedItem.value?.status != LostItemStatus.LOST) {
                                    {
                                        AlkRowItemText(
                                            title = stringResource(id = R.string.lost_and_found_found_date),
                                            subtitle = selectedItem.value?.foundDate?.toDateString("dd/MM/yy") ?: "-"
                                        )
                                    }
                                } else {
                                    null
                                },
                                if (selectedItem.value?.status != LostItemStatus.LOST) {
                                    {
                                        AlkRowItemText(
                                            title = stringResource(id = R.string.lost_and_found_found_by),
                                            subtitle = selectedItem.value?.foundBy?.fullName ?: "-"
                                        )
                                    }
                                } else {
                                    null
                                }
                            )
                        )

                        // The returned-details card appears only for RETURNED items. Switching the
                        // chip back to LOST or FOUND removes the card along with its 20 dp spacer.
                        if(selectedItem.value?.status == LostItemStatus.RETURNED) {
                            Spacer(modifier = Modifier.padding(10.dp))


                            AlkRowItem(
                                title = stringResource(id = R.string.lost_and_found_returned_details),
                                subitemsList = listOfNotNull(
                                    {
                                        AlkRowItemText(
                                            title = stringResource(id = R.string.lost_and_found_returned_date),
                                            subtitle = selectedItem.value?.returnedAt?.toDateString("dd/MM/yy") ?: "-"
                                        )
                                    },
                                    {
                                        AlkRowItemText(
                                            title = stringResource(id = R.string.lost_and_found_returned_by),
                                            subtitle = selectedItem.value?.returnedBy?.fullName ?: "-"
                                        )
                                    }
                                )
                            )
                        }

                        Spacer(modifier = Modifier.padding(16.dp))

                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A missing thumb URL becomes an empty string, which leaves the avatar
                            // to the local placeholder drawable. The 40 dp size and clip keep it
                            // round either way.
                            AlkImage(
                                url = selectedItem.value?.createdBy?.profile?.avatar?.thumb.orEmpty(),
                                contentDescription = "avatar",
                                placeholder = R.drawable.v3_user_avatar,
                                circular = true,
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                            // weight(1f) gives the text column all of the row width left after the
                            // 40 dp avatar and 8 dp spacer. Long names then wrap inside that space
                            // instead of pushing past the padding.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                ) {
                                    // A missing creator name gives an empty string. The "created
                                    // this item" text then follows the 4 dp spacer alone.
                                    Text(
                                        text = selectedItem.value?.createdBy?.fullName ?: "",
                                        color = colorResource(id = R.color.v3_neutral_06),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(600),
                                        fontFamily = openSansFamily,
                                        letterSpacing = (-0.24).sp
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(
                                        text = stringResource(R.string.created_this_item),
                                        color = colorResource(id = R.color.v3_neutral_06),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = openSansFamily
                                    )
                                }
                                // Formats createdAt twice, once for the date and once for the
                                // time, with the localized "at" string between them. For example,
                                // 05/03/24 at 14:30.
                                Text(
                                    text = "${selectedItem.value?.createdAt?.toDateString("dd/MM/yy")} ${stringResource(R.string.at)} ${selectedItem.value?.createdAt?.toDateString("HH:mm")}",
                                    color = colorResource(id = R.color.v3_neutral_06),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = openSansFamily,
                                    letterSpacing = (-0.24).sp
                                )
                            }
                        }
                        Spacer(modifier = Modifier.padding(16.dp))

                    }
                }
                // This sits outside the loading/content branch in the same Box, so the toast can
                // appear over the spinner as well as over the loaded details. It stays visible for
                // as long as the view model's flag remains true.
                if (viewModel.showOperationError.collectAsStateWithLifecycle().value) {
                    AlkGenericToast(
                        type = AlkGenericToastType.Error,
                        messageText = stringResource(R.string.lost_and_found_item_not_found),
                        subMessageText = stringResource(R.string.evac_list_item_error_message),
                    )
                }
            }
        }
    }
}
