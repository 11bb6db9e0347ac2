/*
 * Opens the news creation screen with a new news item prefilled from the currently selected
 * moment. Each call builds the news object, then writes a moment flag, the moment id and empty
 * target lists into shared preferences, and only then launches the activity with the news attached
 * as an extra. The preference writes therefore always come before the activity start.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import android.content.Intent
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_news.presentation.CreateNewsActivity
import com.google.gson.Gson
import java.util.UUID

/**
 * Create news with moment info prefilled for creating a news based on a moment.
 */
internal class CreateNewsFromMomentAction(private val momentsState: State<MomentsState>) :
    () -> Unit {
    override fun invoke() {
        val news = News().apply {
            // Each call gets a fresh random id, so two calls produce two distinct news items.
            this.id = UUID.randomUUID().toString()
            // A missing moment, title or notes falls back to an empty string, never null.
            this.title = momentsState.value.momentSelected?.title ?: ""
            this.text = momentsState.value.momentSelected?.notes ?: ""
            // The files list and all three target lists start empty.
            this.files = ArrayList()
            this.targetHotels = ArrayList()
            this.targetDepartments = ArrayList()
            this.targetUsers = ArrayList()
        }

        // Mode 0 is MODE_PRIVATE; each put below opens its own editor and commits with an
        // asynchronous apply.
        LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", 0)
            .let { sharedPref ->
                // IS A MOMENT
                sharedPref.edit().putBoolean("isMoment", true).apply()
                // With no selected moment, null is passed as the momentId value.
                sharedPref.edit()
                    .putString("momentId", momentsState.value.momentSelected?.id)
                    .apply()
                // INITIAL VALUES
                sharedPref.edit().putString("hotelsList", Gson().toJson(ArrayList<Any>()))
                    .apply()
                sharedPref.edit()
                    .putString("departmentsList", Gson().toJson(ArrayList<Any>())).apply()
                sharedPref.edit().putString("usersList", Gson().toJson(ArrayList<Any>()))
                    .apply()
            }

        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // from it; CLEAR_TOP removes activities above an existing instance of the target.
        Intent(LorsavexApplication.getContext(), CreateNewsActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            this.putExtra("news_param", news)
            LorsavexApplication.getContext().startActivity(this)
        }
    }
}
