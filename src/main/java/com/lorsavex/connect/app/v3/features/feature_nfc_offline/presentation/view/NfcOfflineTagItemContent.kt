/*
 * Draws one entry of the pending offline NFC tag list as a clickable Compose row.
 * NfcOfflineTagItem collects the view model's nfcTagList with lifecycle awareness and passes both
 * the current list and its State to NfcOfflineTagItemContent. The content then picks a title, a
 * subtitle and an optional chevron from the link state of the entry at index. Clicks go to
 * NfcOffLineModalContentTagClick with the same index, state, view model and navigation callback.
 * The index must fall inside the list, because every lookup indexes it directly.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.ModalNfcOfflineViewModel
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.NfcReadLinkState
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.NfcTag
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType

/**
 * Both items and nfcOfflinePendingItems.value are indexed without a bounds check, so index must be
 * below each list's size or the call throws. Each text re-reads the State, so the row redraws when
 * the list changes.
 */
@Composable
internal fun LazyItemScope.NfcOfflineTagItemContent(
  items: List<NfcTag?>,
  index: Int,
  nfcOfflinePendingItems: State<List<NfcTag?>>,
  modalNfcOfflineViewModel: ModalNfcOfflineViewModel,
  navigateToDetails: (type: NfcItemType, id: String) -> Unit,
) {
    val item = items[index]
    // The whole row is the click target, and the handler gets the index rather than the tag.
    Row(
      modifier =
        Modifier.clickable(
          onClick =
            NfcOffLineModalContentTagClick(index, nfcOfflinePendingItems,
              modalNfcOfflineViewModel, navigateToDetails),
        ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text =
            when (nfcOfflinePendingItems.value[index]?.nfcLinkState) {
              // A tag "A1" is formatted into the unlinked_nfc_tag string resource. A missing tag
              // value is formatted as an empty string.
              NfcReadLinkState.Unlinked ->
                stringResource(
                  R.string.unlinked_nfc_tag,
                  nfcOfflinePendingItems.value[index]?.tag ?: "",
                )

              NfcReadLinkState.LinkedToChecklist ->
                nfcOfflinePendingItems.value[index]?.task?.text ?: ""

              // Shows the checklist name followed by the location in parentheses, for example
              // "Boiler (Floor 2)".
              NfcReadLinkState.LinkedToMaintenance ->
                nfcOfflinePendingItems.value[index]?.checklistName +
                  " (" + nfcOfflinePendingItems.value[index]?.locationDescription + ")" ?: ""

              // Reached through the safe calls when the entry at index is null or has no link
              // state, and the title is then left blank.
              null -> ""
            },
          style =
            TextStyle(
              color = colorResource(R.color.v3_lorsavex_grey),
              fontSize = 14.sp,
              fontWeight = FontWeight(600),
              fontFamily = openSansFamily,
              lineHeight = 14.sp,
            ),
        )
        Spacer(modifier = Modifier.height(height = 8.dp))
        // The subtitle depends on the link state in a different way from the title. The trailing
        // elvis turns a null checklistName or time into an empty string.
        Text(
          text =
            when (nfcOfflinePendingItems.value[index]?.nfcLinkState) {
              NfcReadLinkState.LinkedToChecklist ->
                nfcOfflinePendingItems.value[index]?.checklistName

              NfcReadLinkState.LinkedToMaintenance ->
                stringResource(R.string.maintenance_checklist)

              // Unlinked tags show their time here, because the tag itself already appears in the
              // title.
              NfcReadLinkState.Unlinked -> nfcOfflinePendingItems.value[index]?.time

              null -> ""
            }
              ?: "",
          style =
            TextStyle(
              color = colorResource(R.color.v3_lorsavex_grey),
              fontSize = 14.sp,
              fontWeight = FontWeight(400),
              fontFamily = openSansFamily,
              lineHeight = 14.sp,
            ),
        )
      }
      // Unlinked tags have no details screen, so no chevron is shown for them
      if (
        nfcOfflinePendingItems.value[index]?.nfcLinkState != NfcReadLinkState.Unlinked
      ) {
        // The weighted spacer takes up the free width, which pushes the chevron to the right edge
        // of the row.
        Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
        Image(
          painter = painterResource(id = R.drawable.chevron_v3),
          contentDescription = "image description",
          contentScale = ContentScale.None,
          modifier = Modifier.size(size = 24.dp),
          colorFilter = ColorFilter.tint(color = colorResource(R.color.black)),
        )
      }
    }
    // The spacing and divider sit outside the Row, so they are not part of the click target, and
    // they separate this entry from the next.
    Spacer(modifier = Modifier.height(height = 16.dp))
    Divider()
    Spacer(modifier = Modifier.height(height = 24.dp))
}

/**
 * One row of the pending offline tags list: the row drawn by NfcOfflineTagItemContent for the tag
 * at index of the view model's pending list.
 */
@Composable
internal fun LazyItemScope.NfcOfflineTagItem(
  nfcTag: NfcTag?,
  modalNfcOfflineViewModel: ModalNfcOfflineViewModel,
  navigateToDetails: (type: NfcItemType, id: String) -> Unit,
  index: Int,
) {
  // Collection follows the composition's lifecycle, so the list only updates while that lifecycle
  // is at least started.
  val pendingItems = modalNfcOfflineViewModel.nfcTagList.collectAsStateWithLifecycle()
  // The same snapshot goes in both as items and as the State's current value, so both index into
  // the same list.
  NfcOfflineTagItemContent(pendingItems.value, index, pendingItems, modalNfcOfflineViewModel, navigateToDetails)
}
