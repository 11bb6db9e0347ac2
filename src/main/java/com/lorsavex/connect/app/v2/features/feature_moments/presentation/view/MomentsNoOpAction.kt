package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

/**
 * A lambda that does nothing, for places that need an action with no effect.
 */
internal val MomentsNoOpAction = {  }
