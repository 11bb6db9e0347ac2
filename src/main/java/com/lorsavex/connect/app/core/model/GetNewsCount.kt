package com.lorsavex.connect.app.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every instance shares one count; setting it anywhere changes it for all.
 */
class GetNewsCount {

    // Instance accessor backed by the shared companion counter
    var count: Int
        get() = Companion.count
        set(value) {
            Companion.count = value
        }

    companion object {
        @SerializedName("news_count")
        var count: Int = 0
    }
}
