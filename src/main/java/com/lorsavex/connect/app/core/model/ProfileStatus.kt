/*
 * Holds a nullable path and status pair that can be passed around as a Serializable object.
 */
package com.lorsavex.connect.app.core.model

import java.io.Serializable

class ProfileStatus : Serializable {
    var path: String? = null
    var status: String? = null
}
