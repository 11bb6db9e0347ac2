/*
 * Turns the selected moment into a draft News and opens CreateNewsActivity with it. The draft gets
 * a fresh random id, the moment's title and notes (empty strings when absent) and empty file and
 * target lists. Before launching, it writes settings preferences. These mark the flow as coming
 * from a moment, store the moment id and hold empty hotel, department and user lists serialized as
 * JSON.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import android.content.Context
import android.content.Intent

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_news.presentation.CreateNewsActivity
import com.google.gson.Gson

import java.util.UUID

import kotlinx.coroutines.Job

class FilterMoreCreateNews(
    private val closeSheet: () -> Job,
    private val momentsState: MomentsState
) : Function0<Unit> {
    override fun invoke() {
        closeSheet()
        val news = News()
        news.id = UUID.randomUUID().toString()
        news.title = momentsState.momentSelected?.title ?: ""
        news.text = momentsState.momentSelected?.notes ?: ""
        news.files = ArrayList()
        news.targetHotels = ArrayList()
        news.targetDepartments = ArrayList()
        news.targetUsers = ArrayList()

        val sharedPreferences =
            LorsavexApplication.getContext()
                .getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
        // Each edit is applied separately; apply updates the in-memory preferences at once and
        // writes to disk in the background, so the activity started below already sees these
        // values.
        sharedPreferences.edit().putBoolean("isMoment", true).apply()
        // With no selected moment, putString receives null, which removes the momentId key instead
        // of storing a value.
        sharedPreferences.edit().putString("momentId", momentsState.momentSelected?.id).apply()

        // An empty list serializes to the JSON text [].
        sharedPreferences.edit()
            .putString("hotelsList", Gson().toJson(ArrayList<String>())).apply()
        sharedPreferences.edit()
            .putString("departmentsList", Gson().toJson(ArrayList<String>())).apply()
        sharedPreferences.edit()
            .putString("usersList", Gson().toJson(ArrayList<String>())).apply()

        val intent = Intent(LorsavexApplication.getContext(), CreateNewsActivity::class.java)

        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        intent.putExtra("news_param", news)
        LorsavexApplication.getContext().startActivity(intent)
    }
}
