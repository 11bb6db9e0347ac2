/*
 * Shows a paged list of login requests from the view model and lets the user act on pending ones.
 * A tap on a PENDING row passes that request to the hosting MainTabActivity, whose callback
 * reloads the list when it reports true. A remembered boolean drives a panel that slides down from
 * the top.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.graphql.type.ConfirmationStatusEnum
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose.component.InAppLoginRequestItem
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel.InAppLoginRequestListViewModel

/**
 * By default the view model comes from Hilt, scoped to the nearest navigation or activity owner,
 * so callers can pass their own instance for previews or tests.
 */
@Composable
internal fun LoginRequestsListView(model: InAppLoginRequestListViewModel = hiltViewModel()) {

    //get the activity
    val activity = LocalContext.current.findActivity()


    // The paging flow is collected into LazyPagingItems, which the list renders and which the
    // refresh call below reloads from the first page.
    val items = model.loginRequestsFlow.collectAsLazyPagingItems()

    // The flag survives recompositions but not configuration changes, and starting at false keeps
    // the sliding panel hidden.
    val state = remember {
        mutableStateOf(false)
    }


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The row index is ignored because each row depends only on its LoginRequestInfo.
        AlkSimplePaginableList(
            items = items,
            modifier = Modifier.background(Color.White),
            rowItemComposable = { item: LoginRequestInfo, _: Int ->
                InAppLoginRequestItem(
                    loginRequestInfo = item,
                    onClickAction = {
                        if(item.confirmationStatus == ConfirmationStatusEnum.PENDING) {
                            (activity as? MainTabActivity)?.setInAppLoginRequestData(item) {
                                // The list reloads only when the activity reports true. If the
                                // host is not a MainTabActivity, the safe cast makes the tap do
                                // nothing.
                                if (it)
                                    items.refresh()
                            }
                        }
                    }
                )
            }
        )


    }
    // This sits outside the Column. Offsets of minus the full height make it enter from above its
    // top edge over 300 ms and leave upward over 200 ms.
    AnimatedVisibility(
        visible = state.value,
        enter = slideInVertically (
            animationSpec = tween(durationMillis = 300),
            initialOffsetY = { fullHeight -> -fullHeight }
        ),
        exit = slideOutVertically (
            animationSpec = tween(durationMillis = 200),
            targetOffsetY = { fullHeight -> -fullHeight }
        )
    ) {

    }
}
