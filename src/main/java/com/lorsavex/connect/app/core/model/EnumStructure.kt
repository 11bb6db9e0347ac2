/*
 * Mutable name and description pair with generated value equality over both.
 */
package com.lorsavex.connect.app.core.model

data class EnumStructure (
    var name: String,
    var description: String?
)
