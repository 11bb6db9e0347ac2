/*
 * Shows the housekeeping detail view for one room and lets the user change its status, complete
 * its tasks and open a form for a new maintenance task. On first composition it asks the view
 * model to load the room by id. It then follows three view-model streams: the paged list of
 * possible statuses, the selected room, and an updating flag. While that flag is true a spinner
 * replaces everything. Otherwise a scrolling column shows status chips, room facts, an
 * out-of-order or out-of-service reason and the task list, with an optional add-task button fixed
 * below it. Two feature switches in the "SETTINGS_PREFERENCE" file control whether tasks are
 * read-only and whether the button is shown.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.screen.detail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemTask
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily as themeOpenSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.MaintenanceIssueDetailV2Fragment
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.component.HousekeepingReasonChip
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel.HousekeepingViewModel

/**
 * Takes a nullable room id and reads the room back through `viewModel.selectedRoom`, so every
 * field below is null-safe and falls back to "-" or empty text until the room arrives.
 */
@Suppress("LongMethod","SuspiciousIndentation")
@Composable
fun HousekeepingDetailsScreen(
  roomSelected: String?,
  navHostController: NavHostController,
  viewModel: HousekeepingViewModel,
) {
  // The activity is nullable, and its only use, the fragment transaction in the button handler,
  // goes through `?.` calls, so with no activity the tap does nothing.
  val activity = LocalContext.current.findActivity()
  // Only `itemSnapshotList.items` is read below, so the chips show just the statuses already
  // loaded by paging, without null placeholders.
  val roomStatuses = viewModel.roomStatuses.collectAsLazyPagingItems()
  val state = viewModel.selectedRoom.collectAsStateWithLifecycle()
  val uiState = viewModel.updatingDetailView.collectAsStateWithLifecycle()

  // Keyed on `Unit`, this runs once when the screen enters composition, not on every
  // recomposition; a null `roomSelected` is sent as an empty string.
  LaunchedEffect(Unit) {
    viewModel.getRoomData(roomSelected.orEmpty())
  }

  // Read on every recomposition; the two `Logbooks::` flags taken from it default to false when
  // missing.
  val pref =  LorsavexApplication.getContext().getSharedPreferences(
      "SETTINGS_PREFERENCE",
      Context.MODE_PRIVATE,
    )

  if (uiState.value) {
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
      CircularProgressIndicator(
        Modifier
          .align(Alignment.Center),
        color = colorResource(id = R.color.v3_lorsavex_blue),
      )
    }
  } else {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // `weight(1f)` gives this scrolling section all the height left over, so the button area
      // below stays at the bottom instead of scrolling away.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .background(colorResource(id = R.color.v3_list_background))
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        val openSansFamily = themeOpenSansFamily
        Text(
          text = stringResource(id = R.string.status),
          modifier =
          Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp),
          color = colorResource(id = R.color.v3_grey_10),
          fontSize = 14.sp,
          fontWeight = FontWeight(600),
          fontFamily = openSansFamily,
          lineHeight = 22.sp,
          maxLines = 1,
        )

        FlowRow(
          modifier = Modifier.padding(horizontal = 16.dp),
        ) {
          // A room out of order/service only shows its current status; other rooms hide those two statuses
          roomStatuses.itemSnapshotList.items.filter {
            // Both sides are enum names (underscored) compared in lower case. A null room takes
            // this branch, so out-of-order and out-of-service chips are hidden.
            if (state.value?.status?.roomStatus?.name?.lowercase() !=
              PropertyRoomStatusEnum.OUT_OF_ORDER.name.lowercase() &&
              state.value?.status?.roomStatus?.name?.lowercase() !=
              PropertyRoomStatusEnum.OUT_OF_SERVICE.name.lowercase()
            ) {
              // Status items carry spaced names, so the enum name is lowered and underscores
              // become spaces, e.g. OUT_OF_ORDER becomes "out of order", before it is compared
              // with the lowered item name.
              it.name.lowercase() != PropertyRoomStatusEnum.OUT_OF_ORDER.name.lowercase()
                .replace("_", " ") &&
                it.name.lowercase() != PropertyRoomStatusEnum.OUT_OF_SERVICE.name.lowercase()
                  .replace("_", " ")
            } else {
              // For a room that is out of order or out of service, only the chip whose spaced name
              // matches the room's current status is kept, e.g. "out of service".
              it.name.lowercase() == state.value?.status?.roomStatus?.name?.lowercase()
                ?.replace("_", " ")
            }
          }.forEach {
            // Turns the spaced item name back into an enum key, e.g. "Out of order" becomes
            // "out_of_order", so it can be compared with the room's status and used for the icon
            // and the update.
            val value =
              PropertyRoomStatusEnum
                .safeValueOf(
                  it.name.lowercase().replace(" ", "_"),
                )
            // Only the chip for the room's current status is enabled; a tap sends both the enum
            // value and the status item to `updateRoomStatus`.
            HousekeepingReasonChip(
              isEnabled =
              value ==
                state.value?.status?.roomStatus,
              colour = it.color,
              icon = value.getIcon(),
              text = it.name.beautifulPrint()) {
              viewModel.updateRoomStatus(value, it)
            }
          }
        }

        Spacer(modifier = Modifier.padding(10.dp))

        // The four lambdas are never null, so all four rows always appear, each showing "-" when
        // its value is missing.
        AlkRowItem(
          title = state.value?.name.orEmpty(),
          subitemsList =
          listOfNotNull(
            {
              AlkRowItemText(
                stringResource(id = R.string.site),
                state.value?.hotel?.name ?: "-",
              )
            },
            {
              AlkRowItemText(
                stringResource(id = R.string.area),
                state.value?.area?.name ?: "-",
              )
            },
            {
              AlkRowItemText(
                stringResource(id = R.string.housekeeping_front_office_status),
                state.value?.frontOfficeStatus?.capitalize() ?: "-",
              )
            },
            {
              AlkRowItemText(
                stringResource(id = R.string.housekeeping_reservation_status),
                state.value?.houseKeepingStatus?.capitalize() ?: "-",
              )
            },
          ),
        )

        // This shows only when the room is out of service or out of order. It matches the filter
        // above, so it appears exactly when a single chip is shown.
        if (state.value?.status?.roomStatus?.name?.lowercase() ==
          PropertyRoomStatusEnum.OUT_OF_SERVICE.name.lowercase() ||
          state.value?.status?.roomStatus?.name?.lowercase() ==
          PropertyRoomStatusEnum.OUT_OF_ORDER.name.lowercase()
        ) {
          // The title is the reason label, a space, the printed status name, then "?"; the body is
          // the maintenance reason's description, or empty text.
          AlkRowItem(
            title =
            stringResource(R.string.housekeeping_reason) +
              " " +
              state.value?.status?.roomStatus?.name?.beautifulPrint() +
              "?",
            subitemsList =
            listOf({
              Text(
                text = state.value?.maintenanceReason?.description.orEmpty(),
              )
            }),
          )
        }

        // Builds the task section as a list of composable rows: one per issue, or a single "no
        // tasks" row when the issue list is null or empty.
        val tasks =
          mutableListOf<@Composable () -> Unit>().apply {
            if (state.value?.issues?.isNotEmpty() == true) {
              state.value?.issues?.forEach { task ->
                add {
                  // Tasks are read-only when the mobile_maintenance flag is on; a tap asks to
                  // flip the task's completed state.
                  AlkRowItemTask(
                    text = task.name ?: "-",
                    checked = task.completed,
                    readOnly = pref.getBoolean("Logbooks::mobile_maintenance", false),
                    onTaskSelected = {
                      viewModel.completeTask(
                        task.id.orEmpty(),
                        task.completed.not(),
                      )
                    },
                  )
                }
              }
            } else {
              add {
                AlkRowItemText(
                  stringResource(id = R.string.housekeeping_no_tasks),
                )
              }
            }
          }

        // Adds the read-only label under the same `mobile_maintenance` flag that makes each task
        // row read-only, so title and rows stay consistent.
        val maintenanceTasksTitle = stringResource(R.string.maintenance_tasks) +
          if (pref.getBoolean("Logbooks::mobile_maintenance", false)) {
            " " + stringResource(
              R.string.read_only,
            )
          } else {
            ""
          }

        AlkRowItem(
          title = maintenanceTasksTitle,
          subitemsList = tasks,
        )
        Spacer(modifier = Modifier.padding(8.dp))
      }
      // The add-task area shows only when both the housekeeping and maintenance flags are true. It
      // sits outside the scrolling column, so it stays visible.
      if (pref.getBoolean("Logbooks::mobile_housekeeping",
        false) && pref.getBoolean("Logbooks::mobile_maintenance",
          false)
          ) {
      Divider(
        Modifier.fillMaxWidth(),
        color = colorResource(
          id = R.color.v3_neutral_02,
        ),
        thickness = 1.dp,
      )
      Column(
        modifier =
        Modifier
          .wrapContentHeight()
          .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Spacer(modifier = Modifier.height(16.dp))

        AlkButton(
          text = stringResource(id = R.string.housekeeping_add_maintenance_task),
          iconLeft = R.drawable.ic_add,
          onClick = {
            state.value?.id?.let { id ->
              MaintenanceIssueDetailV2Fragment.newInstance(
                issueRoom = Room(
                  id = id,
                  name = state.value?.name.orEmpty(),
                ),
                siteId = state.value?.hotel?.id).apply {
                // `add` rather than `replace` keeps this screen's host underneath. Putting it on
                // the back stack under `TAG` means Back removes the form and shows this screen
                // again.
                activity
                  ?.supportFragmentManager
                  ?.beginTransaction()
                  ?.addToBackStack(MaintenanceIssueDetailV2Fragment.TAG)
                  ?.add(R.id.main_content, this, MaintenanceIssueDetailV2Fragment.TAG)
                  ?.commit()
              }
            }
          },
        )

        Spacer(modifier = Modifier.height(16.dp))
      }
      }
    }
  }
}

/**
 * Maps six statuses to their drawables; null and any other enum value fall back to the ghost icon,
 * so chips always get an icon.
 */
fun PropertyRoomStatusEnum?.getIcon(): Int =
  when (
    this
  ) {
    PropertyRoomStatusEnum.CLEAN -> R.drawable.v3_room_clean
    PropertyRoomStatusEnum.DIRTY -> R.drawable.v3_status_trash
    PropertyRoomStatusEnum.INSPECTED -> R.drawable.clipboard_tick
    PropertyRoomStatusEnum.OUT_OF_ORDER -> R.drawable.v3_cone
    PropertyRoomStatusEnum.PICKUP -> R.drawable.v3_pickup
    PropertyRoomStatusEnum.OUT_OF_SERVICE -> R.drawable.group_8
    else -> R.drawable.ghost
  }
