/*
 * Builds the chat message area inside a ConstraintLayout scope: a reverse-laid-out LazyColumn of
 * messages and, while search message mode is on in the shared state, a grey search button placed
 * by searchBarConstraints. The class holds the list scroll state. It restarts a scroll to the
 * searched message whenever searchMessageScroll changes and runs an observer that tracks visible
 * and maximum indices. Item content is delegated to buildMessageList, which receives the state
 * holders unchanged. Each call resets the scope, creates two references, and reports any change in
 * the helper hash through onHelpersChanged.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorsavex.connect.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Constraint layout content of the chat message list: the message [LazyColumn]
 * and, in search message mode, a search button.
 */
class ChatMessageListConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val sharedStateDelegate: State<*>,
    private val chatMessageList: ChatMessageList,
    private val coroutineScope: CoroutineScope,
    private val chatStateDelegate: State<*>,
    private val selectedMessageIdDelegate: MutableState<*>,
    private val isAudioMessageDelegate: MutableState<*>,
    private val showReactionsDelegate: MutableState<*>,
    private val isPollDelegate: MutableState<*>,
    private val selectedIndexDelegate: MutableState<*>,
    private val componentPositionDelegate: MutableState<*>,
    private val screenHeightPx: Int,
    private val indexOfNewMessages: Int,
    private val hasPollViewPermissionDelegate: State<*>,
) {

    /**
     * Emits the constrained [LazyColumn] and, in search message mode, the search button.
     */
    @Composable
    operator fun invoke() {
        // The hash is read before reset so the check at the end can tell whether this composition
        // changed the scope's constraint helpers.
        val hashCode = scope.helpersHashCode
        // Reset clears references from the previous composition, so createRefs hands out fresh
        // references on every recomposition.
        scope.reset()
        val createRefs = scope.createRefs()
        // The first reference goes to the list and the second to the search button; the button's
        // reference is created even when search mode is off.
        val chatListRef = createRefs.component1()
        val searchBtnRef = createRefs.component2()

        val listState = rememberLazyListState()

        // Keyed on searchMessageScroll, so each new value cancels any running scroll and starts
        // another; the value must be a SharedState or the cast throws.
        LaunchedEffect((sharedStateDelegate.value as SharedState).searchMessageScroll) {
            scrollToSearchMessage(chatMessageList, coroutineScope, sharedStateDelegate, listState)
        }

        // These four counters start at 0 and survive recomposition through remember; only
        // observeMessageState updates them.
        val maximumViewableIndex = remember { mutableStateOf(0) }
        val lastTopIndex = remember { mutableStateOf(0) }
        val mostTopVisibleIndex = remember { mutableStateOf(0) }
        val mostBottomVisibleIndex = remember { mutableStateOf(0) }

        // listState is remembered, so this observer starts once and runs until the content leaves
        // composition.
        LaunchedEffect(listState) {
            observeMessageState(
                listState,
                chatMessageList,
                maximumViewableIndex,
                lastTopIndex,
                sharedStateDelegate,
                chatStateDelegate,
                mostTopVisibleIndex,
                mostBottomVisibleIndex,
            )
        }

        // With reverseLayout, item index 0 sits at the bottom, and the visible indices tracked
        // above grow toward the top.
        LazyColumn(
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .constrainAs(chatListRef, listConstraints)
            },
            state = listState,
            reverseLayout = true,
            content = {
                buildMessageList(
                    sharedStateDelegate,
                    chatMessageList,
                    selectedMessageIdDelegate,
                    isAudioMessageDelegate,
                    showReactionsDelegate,
                    isPollDelegate,
                    selectedIndexDelegate,
                    componentPositionDelegate,
                    screenHeightPx,
                    coroutineScope,
                    chatStateDelegate,
                    indexOfNewMessages,
                    hasPollViewPermissionDelegate,
                    listState)
            },
        )

        // The shared state is read again here, so the button appears and disappears with
        // searchMessageMode on each recomposition.
        if ((sharedStateDelegate.value as SharedState).searchMessageMode) {
            Column(
                modifier = with(scope) { Modifier.constrainAs(searchBtnRef, searchBarConstraints) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Button(
                    onClick = searchButtonClick(chatMessageList),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.v3_grey_04),
                        contentColor = Color.White,
                    ),
                ) { searchButtonLabel() }
            }
        }
        // A different hash means helpers were added or changed during this pass, and the owner is
        // notified so it can react, for example by measuring again.
        if (scope.helpersHashCode != hashCode) {
            onHelpersChanged()
        }
    }
}
