/*
 * Single callback that hands a Calendar date to the implementer when the sheet is dismissed.
 */
package com.lorsavex.connect.app.v2.feature_news.presentation

import java.util.Calendar

interface BottomSheetDateListener {
    fun onDismissWithDateParameter(date: Calendar)
}
