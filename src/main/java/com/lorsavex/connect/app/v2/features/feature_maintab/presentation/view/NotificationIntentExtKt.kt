/*
 * Routes a notification intent by its "kind" extra to a chat room, a dynamic form or a news item,
 * using "kind_id" as the target id. Handled cases return early; a known kind lacking its id falls
 * through to the error box, while a missing or unknown kind does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import android.content.Intent
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity

fun MainTabActivity.handleNotificationIntent(intent: Intent) {
    val kind = intent.extras?.getString("kind") ?: return
    val id = intent.extras?.getString("kind_id")

    when (kind) {
        "message_list" -> {
            if (id != null) {
                // An empty id returns without opening anything and without showing the error box.
                if (id.isNotEmpty()) {
                    LorsavexKotlinApp.sharedViewModel.getRoom(id, supportFragmentManager)
                    MainTabActivity.position = 1
                }
                return
            }
        }
        "pack_user_created" -> {
            if (id != null) {
                val intent = Intent(findActivity(this), DynamicFormsActivity::class.java)
                intent.putExtra("multiple", false)
                intent.putExtra("pack_id", id)
                // With no activity found, the return is skipped and execution falls through to the
                // error box.
                findActivity(this)?.let {
                    it.startActivity(intent)
                    return
                }
            }
        }
        "news_list" -> {
            if (id != null) {
              goToNews(this, id, null)
              return
            }
        }
        // Unknown notification kinds are ignored silently
        else -> return
    }

    showErrorBox(getString(R.string.error_finding_item))
}
