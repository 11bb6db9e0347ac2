package com.lorsavex.connect.app.core.utils

import java.util.Date

/** Times shown beside news and comments. */
object TimeUtil {

    /** How long ago the date was, as the platform words it ("3 hours ago"). */
    @JvmStatic
    fun newsComments(date: Date): String = getTimeAgo(date)
}
