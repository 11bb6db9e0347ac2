package com.lorsavex.connect.app

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.lorsavex.connect.app.core.application.SharedViewModel

import dagger.hilt.android.HiltAndroidApp

/**
 * The manifest's application class. Its Hilt base extends LorsavexApplication, so the legacy set-up
 * (static context, bus, Cloudinary, FCM token) runs in super.onCreate() before the shared view model
 * is made.
 */
@HiltAndroidApp(LorsavexApplication::class)
class LorsavexKotlinApp : Hilt_LorsavexKotlinApp() {
    companion object {
        lateinit var sharedViewModel: SharedViewModel //ViewmodelProvider
    }

    override fun onCreate() {
        super.onCreate()
        // This ViewModelStore belongs to no screen and is never cleared, so the instance lives as
        // long as the process; reading it before onCreate throws.
        sharedViewModel =
            ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(this)).get(
                SharedViewModel::class.java
            )
    }
}
