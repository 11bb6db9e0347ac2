/*
 * Negates the given full height, so 120 becomes -120, placing content one full height above its
 * resting position.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

internal object HolidayBalanceSlideInOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int) = -fullHeight
}
