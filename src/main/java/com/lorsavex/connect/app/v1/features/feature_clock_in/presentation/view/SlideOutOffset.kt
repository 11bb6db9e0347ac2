package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

// Ends the slide one full height above its start position
internal object SlideOutOffset : (Int) -> Int {
    /**
     * Example: a 200 px slider exits to y = -200, moving upward.
     */
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
