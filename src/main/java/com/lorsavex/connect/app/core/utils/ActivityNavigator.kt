/*
 * Picks the next screen once the current user has been fetched, and hands the chosen Intent to the
 * caller's IActivityNavigator instead of starting it. LorsavexUserManager runs the user request,
 * and only its success path reaches the branch logic, which reads UserSession and the private
 * "SETTINGS_PREFERENCE" file. The checks run in a fixed order: terms, then tutorial, then pending
 * forms, then the main tab.
 */
package com.lorsavex.connect.app.core.utils

import android.content.Context
import android.content.Intent
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IActivityNavigator
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view.TermsActivity
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

class ActivityNavigator constructor(
    private val lorsavexUserManager : LorsavexUserManager
) {
    /**
     *  Once the current user is loaded, picks the next screen:
     *  terms and conditions, tutorial, pending dynamic forms or the main tab.
     */

    fun startFlow(context: Context?, callback: IActivityNavigator, prevIntent: Intent? = null){
        // If the request fails, the manager logs out or goes to the splash screen, and
        // nextActivity is never called. A call made while an earlier request is still active is
        // dropped, and its callback never runs.
        lorsavexUserManager.requestCurrentUser(object : LorsavexUserManager.IRequestCurrentUser{
            override fun requestCurrentUser() {
                var intentToSend: Intent
                val sharedPreference = LorsavexApplication.getContext()
                    .getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
                val session = UserSession
                // Terms come first, so a user who has not accepted them never reaches the tutorial
                // or forms branches.
                if (!session.hasAcceptedTerms) {
                    intentToSend = Intent(context, TermsActivity::class.java)
                    intentToSend.putExtra("showTutorial", true)
                } else if (!sharedPreference.getBoolean("tutorial", false)) {
                    // The flag is written before the tutorial opens, so the tutorial shows once.
                    // manageLogoutUser does not remove "tutorial", so the flag survives a logout.
                    sharedPreference.edit().putBoolean("tutorial", true).apply()
                    intentToSend = Intent(context, TutorialActivity::class.java)
                } else if (session.formsList.isNotEmpty()) {
                    intentToSend = Intent(context, DynamicFormsActivity::class.java)
                    intentToSend.putExtra("multiple", true)
                    intentToSend.putExtra("dyn_where", "dyn_start")
                } else {
                    intentToSend = Intent(context, MainTabActivity::class.java)
                    // Only the main-tab branch forwards the previous intent's data URI and extras;
                    // the other branches drop them.
                    prevIntent?.let {
                        intentToSend.data = it.data
                        intentToSend.putExtras(it)
                    }
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to
                    // the launch screens.
                    intentToSend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }

                callback.nextActivity(intentToSend)
            }
        })
    }
}
