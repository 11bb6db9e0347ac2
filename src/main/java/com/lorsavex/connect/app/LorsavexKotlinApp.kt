package com.lorsavex.connect.app

import android.app.Application

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.lorsavex.connect.app.core.application.SharedViewModel

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class LorsavexKotlinApp: Application() {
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
