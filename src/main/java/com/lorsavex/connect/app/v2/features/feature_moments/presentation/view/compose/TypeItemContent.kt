/*
 * Draws one dropdown row for a type: a small icon looked up from the type's uppercased name, a
 * fixed gap, then a readable label built from the same name.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.core.model.CommonStructure

@Composable
internal fun RowScope.TypeItemContent(type: CommonStructure) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The 15dp icon is shifted 3dp down from its centred position. Its contentDescription is
        // null, so accessibility services skip it and only the text is read.
        Image(
            painter = painterResource(getImage(type.name.uppercase())),
            contentDescription = null,
            modifier = Modifier
                .size(15.dp)
                .offset(y = 3.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Underscores become spaces and only the first character is uppercased. For example,
        // night_shift shows as "Night shift".
        Text(type.name.replace("_"," ").capitalize())
    }
}
