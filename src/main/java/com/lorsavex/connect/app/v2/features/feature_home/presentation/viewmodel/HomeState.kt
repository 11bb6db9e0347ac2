/*
 * Carries the home screen's data in one value: announcement, notifications, favourite buttons, a
 * pending login request, birthday and evacuation flags, and holiday balance widget data. Every
 * field defaults to null or false, so HomeState() is an empty state.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel

import com.lorsavex.connect.app.core.model.UserNotification
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import com.lorsavex.connect.app.v2.features.feature_home.presentation.view.LeaveWidgetData
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo

/**
 * Fields are var, so an instance can be changed in place, not only replaced through copy.
 */
data class HomeState(
    var announcement: Announcement? = null,
    var notifications: List<UserNotification>? = null,
    var favouriteButtons: List<FavouriteButton>? = null,
    var disableFadeAnimation: Boolean = false,
    var evacuationInProgress: Boolean = false,
    var pendingLoginRequest: LoginRequestInfo? = null,
    var isUserBirthday: Boolean = false,
    var holidayBalanceWidget: LeaveWidgetData? = null
)
