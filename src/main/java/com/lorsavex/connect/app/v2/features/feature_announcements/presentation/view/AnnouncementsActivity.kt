/*
 * Hosts the announcements screen. It draws edge to edge, inflates its binding layout and places an
 * AnnouncementsFragment in the container only on first creation.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.ActivityAnnouncementsBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AnnouncementsActivity : Hilt_AnnouncementsActivity() {

    private lateinit var binding: ActivityAnnouncementsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window then lays out behind the system bars instead of being inset from them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncementsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the existing fragment, so replacing again
        // would create a second instance.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, AnnouncementsFragment()).commit()
        }
    }
}
