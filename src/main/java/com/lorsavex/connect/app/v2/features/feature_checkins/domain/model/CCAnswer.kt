/*
 * Plain value holder for a competency-scale answer, with every field defaulting to empty.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

data class CCAnswer (
    var id: String = "",
    var name: String = "",
    var description: String = "",
    var scaleValue: String = ""

)
