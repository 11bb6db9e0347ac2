/*
 * Lists three labelled profile rows for a user: job title, department name and contract type. Each
 * value is read through safe calls, so a missing profile or field is passed on as null.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.capitalizeFirstLetter
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

@Composable
fun ProfileDetailsContent(user: User) {
    AlkRowItemText(stringResource(id = R.string.job_title), user.profile?.jobTitle)
    AlkRowItemText(stringResource(id = R.string.department), user.profile?.department?.name)
    // The contract type name goes through capitalizeFirstLetter, and that name can be null.
    AlkRowItemText(stringResource(id = R.string.contract_type), capitalizeFirstLetter(user.profile?.hotelContractType?.name))
}
