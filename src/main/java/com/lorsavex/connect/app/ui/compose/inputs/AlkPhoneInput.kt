/*
 * Renders a phone number field: an optional label above a row that pairs a tappable dial-code
 * selector, marked with a flag emoji from countryCodeToEmoji, with a single-line number input. It
 * keeps no state of its own, so the caller supplies phoneNumber, dialCode and countryCode and
 * updates them from the callbacks.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Typed text shows only once the caller passes the value from onPhoneChanged back in as
 * phoneNumber.
 */
@Composable
fun AlkPhoneInput(
    label: String? = null,
    hint: String? = null,
    dialCodeHint: String? = null,
    readOnly: Boolean = false,
    phoneNumber: String? = null,
    countryCode: String? = null,
    dialCode: String? = null,
    onPhoneChanged: (String) -> Unit,
    onCountryCodeClicked: () -> Unit
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null label no text is drawn and the row sits at the top.
        if (label != null) {
            Text(
                text = label,
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weights split the width left after the 16dp spacer 2:3 between selector and
            // input. A null dialCode shows "+353" and a null countryCode the "ie" flag, each on
            // its own, so passing only one of them can pair mismatched values.
            AlkTextSelectableInput(
                modifier = Modifier.weight(2f),
                hint = dialCodeHint,
                initialText = dialCode?: "+353",
                leadingEmoji = countryCodeToEmoji(countryCode ?: "ie"),
                onClick = { onCountryCodeClicked() }
            )
            Spacer(modifier = Modifier.width(16.dp))
            // A null phoneNumber shows an empty field with the hint as placeholder.
            AlkTextInput(
                modifier = Modifier.weight(3f),
                placeholder = hint,
                readOnly = readOnly,
                singleLine = true,
                onValueChange = { onPhoneChanged(it) },
                value = phoneNumber?:""
            )
        }
    }
}

// Maps each letter of an ISO country code to its regional indicator symbol, forming a flag emoji
fun countryCodeToEmoji(countryCode: String): String {
    // The offset plus a letter's code gives its regional indicator, e.g. "ie" becomes "IE", then
    // 0x49 + 0x1F1A5 = 0x1F1EE and 0x45 + 0x1F1A5 = 0x1F1EA. Each needs a surrogate pair, hence
    // toChars.
    val flagOffset = 0x1F1A5
    return countryCode.uppercase()
        .map { Character.toChars(flagOffset + it.code).concatToString() }
        .joinToString("")
}
