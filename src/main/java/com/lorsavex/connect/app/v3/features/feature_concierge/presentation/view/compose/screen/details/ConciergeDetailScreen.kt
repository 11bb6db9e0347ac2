/*
 * Shows one concierge package's details and lets the user change its status. The composable
 * collects the view model's UI state with lifecycle awareness. It shows a spinner while details
 * load, and otherwise a lazy list with the photo pager, three status labels, a guest row and a
 * package-information row. The package id reaches the view model through a Unit-keyed effect that
 * runs after the first composition. Status taps go straight to viewModel::updatePackageStatus, and
 * when the state's packageStatusUpdated flag turns true the caller's onPackageUpdated callback
 * runs.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.date.string.formatDate
import com.lorsavex.connect.app.core.utils.toCamelCase
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.ui.compose.list.item.AlkPhotoPagerViewer
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowNotesItem
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.list.ConciergeStatusLabel
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergeDetailViewModel

/**
 * selectedConciergePackageId is read only by the Unit-keyed effect at the end, so a new id passed
 * to an already-composed screen does not trigger another load. viewModel defaults to
 * hiltViewModel(), so a caller can pass its own instance instead.
 */
@Composable
fun ConciergeDetailsScreen(
    selectedConciergePackageId: String,
    onPackageUpdated: () -> Unit,
    viewModel: ConciergeDetailViewModel = hiltViewModel()
) {
    // Reading uiState.value during composition subscribes the screen to recompose on every new
    // state. Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on packageStatusUpdated, so onPackageUpdated fires once each time the flag becomes
    // true.
    LaunchedEffect(uiState.value.packageStatusUpdated) {
        // The check is needed because the effect also runs on first composition and whenever the
        // flag flips back to false, and neither case may call back.
        if (uiState.value.packageStatusUpdated) {
            onPackageUpdated()
        }
    }

    // While loadingDetails is true only the spinner is composed and selectedPackage is never read.
    // Once loading ends, every field below reads selectedPackage directly.
    if (uiState.value.loadingDetails) {
        AlkCircularProgress()
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.v3_list_background))
        ) {
            // The photo pager is its own list item, so it scrolls away together with the rest of
            // the content.
            item {
                AlkPhotoPagerViewer(uiState.value.selectedPackage.attachments)
            }
            // All remaining content sits in a single item, so the lazy list composes it as one
            // block rather than row by row.
            item {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = stringResource(id = R.string.concierge_status_form),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.v3_grey_10),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            lineHeight = 22.sp,
                        ),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each label gets weight 1f, so the three share the row width equally
                        // after the two 4dp gaps. A label is enabled only when it equals the
                        // package's current status. For example, WITH_CONCIERGE enables only the
                        // second label. isLoading marks the label matching nextRequestedStatus
                        // while that request is pending.
                        ConciergeStatusLabel(
                            modifier = Modifier.weight(1f),
                            statusLabelType = ConciergePackageStatus.AWAITING_ARRIVAL,
                            verticalPadding = 8.dp,
                            horizontalPadding = 16.dp,
                            textSize = 14.sp,
                            isEnabled = uiState.value.selectedPackage.status == ConciergePackageStatus.AWAITING_ARRIVAL,
                            isLoading = uiState.value.nextRequestedStatus == ConciergePackageStatus.AWAITING_ARRIVAL,
                            onClick = viewModel::updatePackageStatus,
                        )
                        // All three labels pass the same viewModel::updatePackageStatus reference
                        // as onClick and differ only in statusLabelType and their two comparisons.
                        ConciergeStatusLabel(
                            modifier = Modifier.weight(1f),
                            statusLabelType = ConciergePackageStatus.WITH_CONCIERGE,
                            verticalPadding = 8.dp,
                            horizontalPadding = 16.dp,
                            textSize = 14.sp,
                            isEnabled = uiState.value.selectedPackage.status == ConciergePackageStatus.WITH_CONCIERGE,
                            isLoading = uiState.value.nextRequestedStatus == ConciergePackageStatus.WITH_CONCIERGE,
                            onClick = viewModel::updatePackageStatus,
                        )
                        // If the status is none of these three values, every label is disabled. If
                        // nextRequestedStatus is none of them, no label shows loading.
                        ConciergeStatusLabel(
                            modifier = Modifier.weight(1f),
                            statusLabelType = ConciergePackageStatus.DELIVERED_TO_GUEST,
                            verticalPadding = 8.dp,
                            horizontalPadding = 16.dp,
                            textSize = 14.sp,
                            isEnabled = uiState.value.selectedPackage.status == ConciergePackageStatus.DELIVERED_TO_GUEST,
                            isLoading = uiState.value.nextRequestedStatus == ConciergePackageStatus.DELIVERED_TO_GUEST,
                            onClick = viewModel::updatePackageStatus,
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The guest name falls back to "-", but the location below falls back to an
                    // empty string, so a package without a location shows a blank subtitle.
                    AlkRowItem(
                        title = uiState.value.selectedPackage.guestName ?: "-",
                        subitemsList = listOf(
                            {
                                AlkRowItemText(
                                    title = stringResource(id = R.string.concierge_guest_location),
                                    subtitle = uiState.value.selectedPackage.guestLocation?.name ?: "",
                                )
                            },
                            {
                                // arrivedAt goes to formatDate with no fallback of its own.
                                AlkRowItemText(
                                    title = stringResource(id = R.string.concierge_arrival_date),
                                    subtitle = formatDate(uiState.value.selectedPackage.arrivedAt),
                                )
                            }
                        )
                    )
                    // The alias is read during each composition, so a new state with a different
                    // package is picked up on recomposition.
                    val packageInfo = uiState.value.selectedPackage

                    AlkRowItem(
                        title = stringResource(id = R.string.concierge_package_information),
                        subitemsList = listOf(
                            {
                                // The type label comes from the enum's raw value: it is split on
                                // underscores, each part goes through toCamelCase, and the parts
                                // are joined with spaces. A raw value like "SMALL_BOX" therefore
                                // yields two converted words separated by one space.
                                AlkRowItemText(
                                    title = stringResource(id = R.string.concierge_type),
                                    subtitle = packageInfo.packageType.rawValue()
                                        .split("_")
                                        .joinToString(" ") {
                                            it.toCamelCase()
                                        } ?: "-"
                                )
                            },
                            {
                                // numberOfPackages is shown through toString with no "-" fallback,
                                // unlike the optional text fields that follow.
                                AlkRowItemText(
                                    title = stringResource(id = R.string.concierge_number_of_packages),
                                    subtitle = packageInfo.numberOfPackages.toString()
                                )
                            },
                            {
                                AlkRowItemText(
                                    title = stringResource(id = R.string.concierge_delivered_by),
                                    subtitle = packageInfo.deliveredBy ?: "-"
                                )
                            },
                            {
                                AlkRowItemText(
                                    title = stringResource(id = R.string.concierge_tracking_number),
                                    subtitle = packageInfo.trackingNumber ?: "-"
                                )
                            },
                            {
                                // The tracking URL is passed as a plain string subtitle, in the
                                // same way as the tracking number.
                                AlkRowItemText(
                                    title = stringResource(id = R.string.concierge_tracking_url),
                                    subtitle = packageInfo.trackingUrl ?: "-"
                                )
                            },
                            {
                                // Notes use AlkRowNotesItem instead of AlkRowItemText, and like
                                // the other optional package fields they show "-" when absent.
                                AlkRowNotesItem(
                                    title = stringResource(id = R.string.concierge_notes),
                                    subtitle = packageInfo.notes ?: "-"
                                )
                            }
                        )
                    )
                }
            }
        }
    }
    // Keyed on Unit, this runs once when the screen enters composition and tells the view model
    // which package to load. Effects run after composition, so the first frame renders from
    // whatever state the view model holds before the id is set.
    LaunchedEffect(Unit) {
        viewModel.setSelectedConciergeId(selectedConciergePackageId)
    }
}
