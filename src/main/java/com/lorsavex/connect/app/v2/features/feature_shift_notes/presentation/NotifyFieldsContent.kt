/*
 * Renders the notify section of a shift note form: a role field, a site field shown only when the
 * note has groups, and a colleagues field. Each field's click handler is a small callable object
 * that passes one filter class to the shared openFilterSheet callback, so values are picked in the
 * filter sheet rather than here. The site and colleague texts are built by joining names from the
 * lists passed in.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

import kotlin.reflect.KClass

/**
 * Takes the colleague and site lists already chosen for the note; when a list is null, its field
 * gets null text.
 */
internal class NotifyFieldsContent(
    private val readOnly: Boolean,
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit,
    private val shiftNote: ShiftNote,
    private val colleagues: List<User>?,
    private val sites: List<Hotel>?,
) {

    @Composable
    operator fun invoke(value: Any?, isSelected: Boolean) {
        // A value that is not a String reaches the field as null. Keying remember on
        // openFilterSheet keeps the same handler across recompositions and builds a new one only
        // when the callback changes.
        SelectableFormField(
            text = value as? String,
            semanticsLabel = "notify_role",
            readOnly = readOnly,
            placeholder = stringResource(R.string.notify_role_placeholder),
            onClick = remember(openFilterSheet) { OpenGroupFilter(openFilterSheet) },
        )
        // Null and empty group lists both hide the site row.
        if (!shiftNote.groups.isNullOrEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    Text(
                        text = stringResource(R.string.in_),
                        modifier = Modifier.padding(horizontal = 10.dp),
                    )
                }
                // A null site list gives null text, and an empty list gives an empty string.
                // Hotels named A and B give "A, B". The placeholder is the current session user's
                // hotel name, or an empty string when that user has no hotel.
                SelectableFormField(
                    text = sites?.joinToString(
                        separator = ", ",
                        transform = HotelNameLabel,
                    ),
                    semanticsLabel = "notify_site",
                    readOnly = readOnly,
                    placeholder = UserSession.currentUser.hotel?.name ?: "",
                    onClick = remember(openFilterSheet) { OpenSiteFilter(openFilterSheet) },
                )
            }
        }
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.spacing_xs)))
        // A user with no profile or no first name adds an empty entry, so Ann plus a user without
        // a profile gives "Ann, ".
        SelectableFormField(
            text = colleagues?.joinToString(
                separator = ", ",
                transform = UserFirstNameLabel,
            ),
            semanticsLabel = "notify_user",
            readOnly = readOnly,
            placeholder = stringResource(R.string.notify_user_placeholder),
            onClick = remember(openFilterSheet) { OpenUserFilter(openFilterSheet) },
        )
    }
}
