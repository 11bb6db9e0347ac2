/*
 * Describes one user who is typing, with Gson mapping the annotated fields by their JSON keys.
 */
package com.lorsavex.connect.app.core.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class TyperData {
    /**
     * Both id_int and id are kept as nullable strings.
     */
    @SerializedName("id_int")
    var id_int: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    /**
     * Has no annotation, so Gson uses the field name date by default.
     */
    var date: Date? = null
}
