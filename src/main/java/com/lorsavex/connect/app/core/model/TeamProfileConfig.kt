/*
 * Holds two flags that default to false but still accept null.
 */
package com.lorsavex.connect.app.core.model

import java.io.Serializable

data class TeamProfileConfig(
    var ethnicity: Boolean? = false,
    var disability: Boolean? = false
) : Serializable
