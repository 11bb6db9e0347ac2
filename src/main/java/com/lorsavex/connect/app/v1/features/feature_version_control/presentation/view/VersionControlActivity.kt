package com.lorsavex.connect.app.v1.features.feature_version_control.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorsavex.connect.app.databinding.ActivityVersionControlBinding

/**
 * Forced-update screen opened by ApplicationObserver when the server's build is newer than this
 * one. It names the signed-in user and sends them to the store listing of this package.
 */
class VersionControlActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVersionControlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVersionControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefs = getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
        binding.userName.text = listOfNotNull(prefs.getString("userName", null), prefs.getString("userLastname", null)).joinToString(" ")
        binding.updateApp.setOnClickListener { openStore() }
    }

    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
