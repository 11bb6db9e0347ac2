package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import android.content.Context
import android.content.Intent
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm

class PacksListOpenFormAction(
    val item: Any,
    val lorsavexUserManager: LorsavexUserManager,
    val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // Throws ClassCastException unless item is a DynamicForm, despite the Any type.
        // The form screen takes the pack user's id; a missing id sends pack_id 0 instead of failing.
        val parseInt = (item as DynamicForm).id?.toInt() ?: 0
        // The form opens only once the current user has been delivered to this callback.
        lorsavexUserManager.requestCurrentUser(object : LorsavexUserManager.IRequestCurrentUser {
            override fun requestCurrentUser() {
                val intent = Intent(
                    context,
                    DynamicFormsActivity::class.java
                )
                intent.putExtra("multiple", false)
                intent.putExtra("pack_id", parseInt)
                context.startActivity(intent)
            }
        })
    }
}
