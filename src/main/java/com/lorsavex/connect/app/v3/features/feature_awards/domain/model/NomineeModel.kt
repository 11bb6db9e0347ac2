/*
 * Parcelable nominee row; selected is mutable and starts false, so it can be toggled in place.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NomineeModel(
    val id: String,
    val fullName: String?,
    val avatarThumb: String?,
    val jobTitle: String?,
    var selected: Boolean = false,
) : Parcelable
