/*
 * Display helpers for moments: one turns an enum-style type name into readable text, the other
 * maps a type name to a drawable resource.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.MomentType

fun capitalizeFirstLetter(input: String?): String? {
    return if (input.isNullOrEmpty()) {
        input
    } else {
        val firstLetter = input.substring(0, 1).uppercase()
        // For example, "WORK_ANNIVERSARY" becomes "W" + "ork_anniversary", then "Work anniversary"
        // once underscores become spaces; null or empty input comes back unchanged.
        val remainingLetters = input.substring(1).lowercase()
        (firstLetter + remainingLetters).replace("_", " ")
    }
}

fun getImage(type: String): Int {
    // Compares against the enum constant names, and any unmatched name falls back to the work
    // icon.
    return when (type) {
        MomentType.WORK.name -> R.drawable.ic_moment_work
        MomentType.PERSONAL.name -> R.drawable.ic_moments_avatar
        MomentType.BIRTHDAY.name -> R.drawable.ic_moment_birthday
        MomentType.WORK_ANNIVERSARY.name -> R.drawable.ic_moment_workanniversary
        MomentType.NEW_STARTER.name -> R.drawable.ic_moment_starter
        else -> R.drawable.ic_moment_work
    }
}
