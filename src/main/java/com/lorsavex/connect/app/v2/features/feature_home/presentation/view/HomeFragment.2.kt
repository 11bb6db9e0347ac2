package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.FilterItemRadioButton
import com.lorsavex.connect.app.ui.legacy.compose.ModalTopBar
import com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel.HomeViewModel

import kotlinx.coroutines.Job

@Composable
private fun ModalOrganizations(
    session: UserSession,
    model: HomeViewModel,
    closeSheet: () -> Job,
) {
    // Holds the pending selection, starting at the signed-in user; nothing switches until the
    // button is pressed. With no remember key, a later change to session does not reset it.
    var state by remember { mutableStateOf(session.currentUser) }

    // Only the top corners are rounded, so the sheet's bottom edge sits flush.
    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ModalTopBar("Select Organization")

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_s)))

                // Rows are matched to the selection by id, not by object identity.
                session.loggableUsers.forEach {
                    // A user without a hotel shows an empty label rather than being skipped.
                    val name = it.hotel?.name ?: ""
                    FilterItemRadioButton(
                        item = name,
                        selected = state.id == it.id,
                        onSelectedChange = { state = it },
                    )
                }

                Spacer(modifier = Modifier.height(6.dp))

                // Disabled while the selection equals the current user, so re-applying the same
                // organisation cannot happen.
                AlkButton(
                    text = stringResource(R.string.notifications_apply_filter),
                    enabled = state.id != session.currentUser.id,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.textinputs),
                    ),
                    action = {
                        model.switchOrganisation(organisationId = state.id ?: "")
                        closeSheet()
                    },
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_m)))
            }
        },
    )
}
