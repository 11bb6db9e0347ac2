/*
 * Immutable category record; kind stays private yet still counts in equality.
 */
package com.lorsavex.connect.app.core.model

data class Category (
        val id : String,
        val color : String? = null,
        private val kind : String,
        val name : String
)
