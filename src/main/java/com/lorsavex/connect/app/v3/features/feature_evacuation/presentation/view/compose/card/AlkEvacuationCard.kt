/*
 * Renders one person's evacuation details as a rounded Compose card. It shows an avatar, the
 * person's name, an optional phone number and, when there are any, a list of emergency contacts.
 * Data flows one way from the nullable EvacuationUserModel into the layout. Every tappable number
 * returns its displayed string through onPhoneClicked, so the caller decides what a tap does. Both
 * parameters have defaults, so the preview can render with no model; then the name is blank and
 * neither the number nor the contact section is composed.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.image.AlkAvatarImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationUserModel

@Composable
@Preview
fun AlkEvacuationCard(
    model: EvacuationUserModel? = null,
    onPhoneClicked: (phoneNumber: String) -> Unit = {}
) {
    // The 39 dp corner radius is held in one value and passed to Card as its shape.
    val shape = RoundedCornerShape(39.dp)

    Card(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        shape = shape,
    ) {
        Column(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(52.dp))

            // Thumbnail and status are passed through as nullable values. Only the content
            // description gets a fallback: an empty string when the model or its name is null.
            AlkAvatarImage(
                url = model?.thumbnail,
                contentDescription = model?.name ?: "",
                status = model?.status,
                size = 50.dp
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = model?.name ?: "",
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    fontSize = 18.sp,
                    lineHeight = 22.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(700),
                    color = colorResource(id = R.color.v3_grey_10),
                ),
            )

            Spacer(Modifier.height(16.dp))

            // The number row is composed only when fullNumber is non-null; an empty string still
            // composes an empty clickable Text. The click lambda captures the same string that is
            // displayed, so a tap reports exactly what the user sees.
            model?.fullNumber?.let {
                Text(
                    modifier = Modifier.clickable { onPhoneClicked(it) },
                    text = it,
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        color = colorResource(id = R.color.v3_lorsavex_blue),
                        letterSpacing = 0.5.sp,
                    ),
                )
            }

            Spacer(Modifier.height(24.dp))

            // Because of the safe call, a null model, a null list and an empty list all skip the
            // divider, the heading and the list. For example, a model with one contact shows the
            // whole section with a single row.
            if (!model?.emergencyContacts.isNullOrEmpty()) {

                Divider()

                Spacer(Modifier.height(28.dp))

                Text(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = 62.dp, end = 54.dp),
                    text = stringResource(id = R.string.evac_list_emergency_contact_text),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        color = colorResource(id = R.color.v3_grey_10),
                    ),
                )

                Spacer(Modifier.height(12.dp))

                // The list uses the same 62 dp start and 54 dp end insets as the heading above it.
                // This keeps contact rows aligned under the heading text, and the 18 dp spacing
                // separates consecutive rows.
                LazyColumn(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = 62.dp, end = 54.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    // Each contact is a pair: first is the label on the left, and second is the
                    // number on the right that is passed to onPhoneClicked. One item is added per
                    // pair, in list order. No keys are given, so duplicate pairs simply produce
                    // duplicate rows.
                    model?.emergencyContacts?.forEach {
                        item {
                            Row(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.Top,
                            ) {
                                Text(
                                    text = it.first,
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontFamily = openSansFamily,
                                        fontWeight = FontWeight(400),
                                        color = colorResource(id = R.color.v3_grey_10),
                                    ),
                                )

                                // The weighted spacer takes up whatever row width remains. This
                                // pushes the number to the end of the padded area regardless of
                                // how long the label is.
                                Spacer(Modifier.weight(1F))

                                Text(
                                    modifier = Modifier.clickable { onPhoneClicked(it.second) },
                                    text = it.second,
                                    style = TextStyle(
                                        textAlign = TextAlign.Center,
                                        fontSize = 14.sp,
                                        lineHeight = 16.sp,
                                        fontFamily = openSansFamily,
                                        fontWeight = FontWeight(600),
                                        color = colorResource(id = R.color.v3_lorsavex_blue),
                                        letterSpacing = 0.5.sp,
                                    ),
                                )
                            }
                        }
                    }
                }

            }

            // The closing 52 dp spacer matches the 52 dp above the avatar, so the content sits
            // with equal space above and below.
            Spacer(Modifier.height(52.dp))

        }
    }

}
