/*
 * Holds an organisation as a mutable Serializable record in which every property may be null,
 * including its team profile configuration.
 */
package com.lorsavex.connect.app.core.model

import java.io.Serializable

data class Organisation(
    var id: String? = null,
    var name: String? = null,
    var teamProfileConfig: TeamProfileConfig? = null
): Serializable
