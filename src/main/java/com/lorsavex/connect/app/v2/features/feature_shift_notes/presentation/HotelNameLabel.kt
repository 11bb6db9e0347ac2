/*
 * Turns a hotel into its name, for use as a joinToString label transform.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.core.model.Hotel

internal data object HotelNameLabel : (Hotel) -> CharSequence {

    override fun invoke(hotel: Hotel): CharSequence =
        hotel.name
}
