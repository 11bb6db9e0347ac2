/*
 * Reads and writes string and boolean settings in one private preferences file, opened once when
 * the repository is built. Writes use apply, so they are queued and not awaited.
 */
package com.lorsavex.connect.app.core.architecture.data.repository

import android.content.Context
import com.lorsavex.connect.app.LorsavexApplication

/** The app's settings file ("SETTINGS_PREFERENCE"), the one the rest of the app reads and writes. */
class SharedPreferencesRepositoryImpl(context: Context) : SharedPreferencesRepository {

    private val preferences =
        context.getSharedPreferences(LorsavexApplication.SETTINGS_PREFERENCE, Context.MODE_PRIVATE)

    /**
     * A stored null falls back to the default, so callers never get null.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * The parameter named defaultValue is the value written, not a fallback.
     */
    override fun saveBoolean(key: String, defaultValue: Boolean) {
        preferences.edit().putBoolean(key, defaultValue).apply()
    }
}
