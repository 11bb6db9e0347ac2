/*
 * Shows the evacuation list from EvacuationListViewModel as a pull-to-refresh lazy column,
 * redrawing whenever the view model's UI state changes. A top item holds the optional caller
 * header and an evacuated/total counter. An empty list shows an error view with a retry button,
 * nothing while loading, or a no-results view. A non-empty list gets a sticky department header
 * wherever the department changes, followed by selectable user rows. Row clicks go to the caller,
 * evacuation toggles go to the view model, and a spinner overlay covers everything while loading.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowHederItem
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.compose.text.AlkTextCounter
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationUserModel
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.list.item.AlkRowSelectableUserItem
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.viewmodel.EvacuationListViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AlkStickyList(model: EvacuationListViewModel = hiltViewModel(),onclickItem:(user:EvacuationUserModel)->Unit,
              listHeader: @Composable () -> Unit = {}) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // list.
    val uiState by model.evacuationsListUIState.collectAsStateWithLifecycle()

    val modifier = Modifier
        .fillMaxSize()

    val refreshState = rememberSwipeRefreshState(false)
    // Pulling to refresh calls the same getEvacuationList as the error view's retry button.
    SwipeRefresh(
        state = refreshState,
        onRefresh = { model.getEvacuationList() },
        modifier = modifier
    ) {
        LazyColumn {
            // The list size read here drives both whether the header shows and which branch below
            // runs.
            val evacuatedListSize = uiState.evacuationGroupList.size
            item {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Spacer(modifier = Modifier.height(12.dp))

                    // The caller's header needs only a non-empty list, while the counter below is
                    // also hidden during loading.
                    if (evacuatedListSize != 0) {
                        listHeader()
                    }

                    //VISITOR COUNT LABEL
                    if (uiState.evacuationGroupList.isNotEmpty() && !uiState.isLoading) {
                        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                            Spacer(modifier = Modifier.height(12.dp))
                            AlkTextCounter(
                                selectedItems = uiState.totalEvacuated,
                                totalItems = uiState.totalUsers)
                            }
                    }
                }
            }

            if (evacuatedListSize == 0) {
                item {
                    // Error takes precedence over loading, and a loading empty list emits an empty
                    // item so that only the overlay spinner shows.
                    if (uiState.errorRetrievingList) {
                        //ERROR RETRIEVING VISITOR LIST
                        AlkEmptyView(
                            image = R.drawable.mask_group_5,
                            text = R.string.evac_list_empty_error_message,
                            buttonText = R.string.evac_list_empty_error_button_text,

                            onClick = { model.getEvacuationList() }
                        )

                    } else if (uiState.isLoading){
                    } else{
                        //NO VISITORS ON LIST
                        AlkEmptyView(
                            image = R.drawable.type_frame_6,
                            text = R.string.evac_list_empty_no_results_message
                        )
                    }
                }
                //END EVACUATED EMPTY VIEW
            } else {
                // Holds the previous row's department so that a header is emitted only when it
                // changes, for example departments [A, A, B] give header A before row 0 and header
                // B before row 2.
                var last: String? = null;
                //SHOW EVACUATED LIST VIEW
                for (i in 0 until evacuatedListSize) {

                    val currentItem = uiState.evacuationGroupList.getOrNull(i)
                    // A row with no department is grouped under an empty header text.
                    val department = currentItem?.department ?: ""


                        // A sticky header starts each new department section
                        if (currentItem != null) {
                            if (department != last) {

                                // The department doubles as the header's lazy-list key.
                                stickyHeader(key = department) {

                                    AlkRowHederItem(department)
                                }

                            }

                        }




                    // Adding the index keeps keys distinct even when userID repeats or is null,
                    // for example "null_3".
                    item(key = "${currentItem?.userID}_$i") {
                        // The row reads the list inside the item lambda, so it uses the same state
                        // snapshot as the loop.
                        val userItem = uiState.evacuationGroupList[i]
                        AlkRowSelectableUserItem(
                            title = userItem.name?:"",
                            image = userItem.thumbnail?:"",
                            userStatus = userItem.status,
                            isChecked = currentItem?.isEvacuated?:false,
                            onRowClickedAction = { onclickItem(userItem) },
                            onRadioButtonClicked = {
                                model.onUserEvacuationActionClicked(
                                    userItem.userID,
                                    userItem.visitorID,
                                    userItem.isEvacuated)
                            },
                            isActionLoading = userItem.isLoading,
                            isEnabled = uiState.hotelEvacuationState,
                            onBreakStartTime = userItem.onBreakTime)
                    // The divider is inside the item, so it scrolls and disappears together with
                    // its row.
                    Divider(modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp), color = Color(0xFFF0F0F0))
                    }

                    // Updated for every row, including rows that emitted no header.
                    last = department
                }
            }
        }

        // Drawn after the LazyColumn in the same content, so the full-size spinner sits on top of
        // any rows already shown.
        if (uiState.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                AlkCircularProgress()
            }
        }
    }



}
