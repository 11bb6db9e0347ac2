/*
 * Callback that receives the id and name of a chosen option.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details

interface OnOptionSelectedListener {
    fun onOptionSelected(id: String, name: String)
}
