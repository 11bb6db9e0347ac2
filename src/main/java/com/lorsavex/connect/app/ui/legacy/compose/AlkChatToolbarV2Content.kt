/*
 * Composable body that takes a Boolean and draws one of two toolbars. When the Boolean is false,
 * it draws DefaultAppBar with every captured field and the badge count read from shared state.
 * When the Boolean is true, it draws SearchAppBar with the search text and the text-filter
 * callback. The constructor fields hold the values and callbacks, and the three dirty words carry
 * change bits from the enclosing call. The body repacks those bits into the change arguments of
 * the toolbar it calls. Each branch runs inside its own replaceable group, and trace events
 * bracket the whole body when tracing is on.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class AlkChatToolbarV2Content(
    private val title: String,
    private val subTitle: String,
    private val buttons: List<AlkToolbarButton>,
    private val onTextFilterChange: (String) -> Unit,
    private val showNotifications: Boolean,
    private val activity: Activity,
    private val parentView: View,
    private val upButton: Boolean,
    private val showCheckbox: Boolean,
    private val isCheckboxChecked: Boolean,
    private val adaptiveHeight: Boolean,
    private val user: String,
    private val showIncomingMessageOptions: Boolean,
    private val onReport: () -> Unit,
    private val onReply: () -> Unit,
    private val isPoll: Boolean,
    private val isGP: Boolean,
    private val onForward: () -> Unit,
    private val onReadReceipt: () -> Unit,
    private val onCopyIncoming: () -> Unit,
    private val showOutgoingMessageOptions: Boolean,
    private val isAudioMessage: Boolean?,
    private val onCopyOutgoing: () -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onCheckboxClicked: () -> Unit,
    private val onUpClicked: () -> Unit,
    private val onOrganizationPickerClicked: () -> Unit,
    private val `$dirty`: Int,
    private val `$dirty2`: Int,
    private val `$dirty1`: Int,
    private val searchText: String,
    private val notificationsBadgeNumber: MutableState<Int>,
) : Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(
        it: Boolean,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$changed` = `$changed`
        // If every bit under mask 14 is clear, the composer is asked whether it changed. The code
        // then ORs in 4 if it changed and 2 if not, so the skip test below always sees a settled
        // value.
        if (`$changed` and 14 == 0) {
            `$changed` = `$changed` or if (`$composer`.changed(it)) 4 else 2
        }
        // The body is skipped only when the bits under mask 91 equal exactly 18 and the composer
        // reports skipping. For example, a $changed of 2 gives 2 and 91 = 2, which is not 18, so
        // the body runs.
        if (`$changed` and 91 == 18 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The start and end trace calls are both guarded by isTraceInProgress, so they pair up
            // around the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    1781440751,
                    `$changed`,
                    -1,
                    "com.lorsavex.connect.app.ui.legacy.compose.AlkChatToolbarV2.<anonymous>.<anonymous> (AlkChatToolbarV2.kt:138)",
                )
            }
            // Each branch opens a replaceable group with its own key, which lets the composer keep
            // the slot contents of the two toolbars apart when the flag flips.
            if (!it) {
                `$composer`.startReplaceableGroup(-618958985)
                // Reading the state value during composition subscribes this scope to it. A new
                // badge count therefore recomposes the bar with the fresh number.
                var currentBadgeNumber = notificationsBadgeNumber.value
                // The captured fields pass straight through. $changed combines bits from $dirty,
                // some shifted left 6 or right 3, with $dirty2 shifted right 15, $dirty1 shifted
                // left 27 into the top bits, and the constant 2359808. $changed1 takes $dirty1
                // shifted right 3 under several masks, with $dirty2 shifted left 27 on top. dirty
                // takes $dirty2 bits, mostly shifted right 3, and dirty1 is fixed at 0.
                DefaultAppBar(
                    title = title,
                    subTitle = subTitle,
                    buttons = buttons,
                    onTextFilterChange = onTextFilterChange,
                    showNotifications = showNotifications,
                    activity = activity,
                    parentView = parentView,
                    upButton = upButton,
                    showCheckbox = showCheckbox,
                    isCheckboxChecked = isCheckboxChecked,
                    adaptiveHeight = adaptiveHeight,
                    user = user,
                    showIncomingMessageOptions = showIncomingMessageOptions,
                    onReport = onReport,
                    onReply = onReply,
                    isPoll = isPoll,
                    isGP = isGP,
                    onForward = onForward,
                    onReadReceipt = onReadReceipt,
                    onCopyIncoming = onCopyIncoming,
                    showOutgoingMessageOptions = showOutgoingMessageOptions,
                    isAudioMessage = isAudioMessage,
                    onCopyOutgoing = onCopyOutgoing,
                    onEdit = onEdit,
                    onDelete = onDelete,
                    onCheckboxClicked = onCheckboxClicked,
                    notificationsBadgeNumber = currentBadgeNumber,
                    onUpClicked = onUpClicked,
                    onOrganizationPickerClicked = onOrganizationPickerClicked,
                    composer = `$composer`,
                    `$changed` = ((`$dirty` shr 3) and 234881024) or ((`$dirty` and 14) or 2359808 or (`$dirty` and 112) or ((`$dirty2` shr 15) and 7168) or ((`$dirty` shl 6) and 57344) or ((`$dirty` shl 6) and 29360128)) or ((`$dirty1` shl 27) and 1879048192),
                    `$changed1` = ((`$dirty1` shr 3) and 896) or ((`$dirty1` shr 3) and 14) or ((`$dirty1` shr 3) and 112) or ((`$dirty1` shr 3) and 7168) or ((`$dirty1` shr 3) and 57344) or ((`$dirty1` shr 3) and 458752) or ((`$dirty1` shr 3) and 3670016) or ((`$dirty1` shr 3) and 29360128) or ((`$dirty1` shr 3) and 234881024) or ((`$dirty2` shl 27) and 1879048192),
                    dirty =
                    ((`$dirty2` shr 3) and 14) or ((`$dirty2` shr 3) and 112) or ((`$dirty2` shr 3) and 896) or ((`$dirty2` shr 3) and 7168) or ((`$dirty2` shr 3) and 57344) or ((`$dirty2` shr 3) and 458752) or (`$dirty2` and 29360128) or ((`$dirty2` shr 3) and 234881024),
                    dirty1 = 0,
                )
                // This closes the group opened for the default bar, keeping start and end calls
                // balanced before the trace end.
                `$composer`.endReplaceableGroup()
            } else {
                if (it) {
                    `$composer`.startReplaceableGroup(-618957929)
                    // Only the search text and the filter callback reach this bar. Its change
                    // argument joins $dirty shifted right 21 under mask 14 with $dirty2 shifted
                    // right 18 under mask 896.
                    SearchAppBar(searchText, null, onTextFilterChange, `$composer`, (14 and (`$dirty` shr 21)) or (896 and (`$dirty2` shr 18)), 2)
                } else {
                    `$composer`.startReplaceableGroup(-618957778)
                }
                // This single end call closes whichever group the inner branch opened.
                `$composer`.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
