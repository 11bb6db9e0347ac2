/*
 * Composable for the top line of an issue row. It shows a priority chip when the issue has a
 * priority, then a small refresh icon when a settings flag is on and the issue is syncing. The
 * flag is read from the SETTINGS_PREFERENCE shared preferences through the fragment's context.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.other.AlkPriorityChip
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

/**
 * The fragment is used only to reach a Context for the preferences lookup.
 */
internal class IssueRowContent(
    private val issue: RoomIssue,
    private val fragment: MaintenanceIssueListV2Fragment
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p0: Composer, p1: Int) {
        // spacedBy puts 6dp between the chip and the icon only when both appear.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null priority there is no chip, so the row holds just the icon or nothing.
            issue.priority?.let { AlkPriorityChip(it) }
            // remember keeps the first read, so a later preference change shows only after this
            // part leaves composition and returns. The value is null when the fragment has no
            // context.
            val hasOracleSync = remember {
                fragment.context?.getSharedPreferences(
                    "SETTINGS_PREFERENCE",
                    Context.MODE_PRIVATE
                )?.getBoolean("Special::has_oracle_sync", false)
            }
            // The value is compared with true because it is nullable; a missing context, or an
            // absent key read as false, hides the icon.
            if (hasOracleSync == true && issue.syncingTask) {
                Icon(
                    painter = painterResource(R.drawable.refresh_2),
                    contentDescription = "view",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(id = R.color.v3_grey_10)
                )
            }
        }
    }
}
