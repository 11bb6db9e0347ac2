/*
 * Declares string and boolean key-value reads with caller-supplied defaults, and matching writes,
 * without fixing the storage behind them.
 */
package com.lorsavex.connect.app.core.architecture.data.repository

interface SharedPreferencesRepository {
    fun getString(key: String, defaultValue: String): String
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun saveString(key: String, value: String): Unit
    fun saveBoolean(key: String, defaultValue: Boolean): Unit
}
