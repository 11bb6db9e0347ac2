/*
 * Mutable, serializable department record whose equality and hash use only id and name, ignoring
 * hotel and checked.
 */
package com.lorsavex.connect.app.core.model

import java.io.Serializable

data class Department(
    var id: String? = null,
    var name: String,
    var description: String? = null,
    var hotel: Hotel? = null,
    var checked: Boolean = false
) : Serializable {

    // Departments are considered equal when their id and name match
    override fun equals(other: Any?): Boolean {
        if (other is Department) {
            return id == other.id && name == other.name
        }
        return false
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, consistent with equals treating two null ids as equal.
        return 31 * (id?.hashCode() ?: 0) + name.hashCode()
    }
}
