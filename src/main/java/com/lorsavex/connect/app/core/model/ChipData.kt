/*
 * Plain holder of chip id, label and colour, compared by reference.
 */
package com.lorsavex.connect.app.core.model

import android.content.res.ColorStateList

class ChipData(val id: String?, val name: String?, val colour: ColorStateList?) {
}
