package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

// Starts the slide one full height above its final position
internal object SlideInOffset : (Int) -> Int {
    /**
     * Example: a 200 px slider starts at y = -200, fully above.
     */
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
