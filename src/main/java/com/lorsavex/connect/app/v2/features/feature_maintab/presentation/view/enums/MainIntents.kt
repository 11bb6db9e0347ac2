/*
 * Four constants, each holding a fixed lowercase string in its intent property.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.enums

enum class MainIntents(val intent: String) {
    REQUEST(intent = "request"),
    NEWS(intent = "news"),
    FORMS(intent = "forms"),
    POSITION(intent = "position")
}
