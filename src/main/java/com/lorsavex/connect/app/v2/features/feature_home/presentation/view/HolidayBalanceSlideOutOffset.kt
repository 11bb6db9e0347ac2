package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

/**
 * Same rule as HolidayBalanceSlideInOffset: 30 maps to -30.
 */
internal object HolidayBalanceSlideOutOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int) = -fullHeight
}
