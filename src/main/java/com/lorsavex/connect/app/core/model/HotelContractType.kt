/*
 * Wraps a contract type's name in a one-property data class with generated equality.
 */
package com.lorsavex.connect.app.core.model

data class HotelContractType(
    val name: String
)
