/*
 * Shows a modal sheet whose rows are drawn by Compose inside a view inflated from an XML layout.
 * onCreateView inflates that layout, finds its ComposeView and gives it the composable that builds
 * the rows. Tapping a row calls the listener passed to the constructor and then dismisses the
 * fragment. The listener is held only in that constructor field, which is why onCreateView checks
 * for it before building anything.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering three attachment sources. Each option reports one AttachmentType to the
 * listener and then closes the sheet. A sheet the system restores has no listener, so it closes at once.
 */
class AttachmentInputBottomSheet(private val listener: OnOptionSelectedListener? = null): BottomSheetDialogFragment() {

    /**
     * Builds a 16dp top gap, then three rows that each end with a full-width divider, in the order
     * camera, gallery, document.
     */
    @Composable
    private fun dialogAttachment() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(16.dp))
            // Modifiers apply in order, so both paddings sit outside clickable. The 16dp side and
            // bottom margins are therefore not part of the tap or ripple area.
            Row(modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .clickable {
                    // With no listener the tap still closes the sheet but reports nothing. The
                    // choice is reported before dismiss() starts closing the fragment.
                    listener?.onOptionSelected(AttachmentType.CAMERA)
                    dismiss()
                }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Icon(painter = painterResource(id = R.drawable.v3_camera), contentDescription = "view", tint = colorResource(id = R.color.v3_grey_10))
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = "Camera", color = colorResource(id = R.color.v3_black), fontSize = 16.sp, fontWeight = FontWeight(400), fontFamily = openSansFamily, lineHeight = 22.sp)
            }
            // The divider spans the full width because it has no horizontal padding. Its 16dp
            // bottom padding is the gap above the next row, since the rows carry only bottom
            // padding.
            Divider(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp), color = colorResource(id = R.color.v3_grey_02), thickness = 1.dp, startIndent = 0.dp)
            // Same layout and tap order as the camera row, reporting GALLERY.
            Row(modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .clickable {
                    listener?.onOptionSelected(AttachmentType.GALLERY)
                    dismiss()
                }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Icon(painter = painterResource(id = R.drawable.v3_gallery), contentDescription = "view", tint = colorResource(id = R.color.v3_grey_10))
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = "Gallery", color = colorResource(id = R.color.v3_black), fontSize = 16.sp, fontWeight = FontWeight(400), fontFamily = openSansFamily, lineHeight = 22.sp)
            }
            Divider(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp), color = colorResource(id = R.color.v3_grey_02), thickness = 1.dp, startIndent = 0.dp)
            // Same pattern again, reporting DOCUMENT. After it comes the final divider.
            Row(modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .clickable {
                    listener?.onOptionSelected(AttachmentType.DOCUMENT)
                    dismiss()
                }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Icon(painter = painterResource(id = R.drawable.v3_document), contentDescription = "view", tint = colorResource(id = R.color.v3_grey_10))
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = "Document", color = colorResource(id = R.color.v3_black), fontSize = 16.sp, fontWeight = FontWeight(400), fontFamily = openSansFamily, lineHeight = 22.sp)
            }
            Divider(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp), color = colorResource(id = R.color.v3_grey_02), thickness = 1.dp, startIndent = 0.dp)
        }
    }

    /**
     * Returns the inflated XML host rather than a bare ComposeView, so the sheet's container comes
     * from bottomsheet_emptydialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dismiss() does not return early, so on this path the view is still inflated and returned
        // while the sheet closes.
        if (savedInstanceState != null && listener == null) dismiss()
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.bottomsheet_emptydialog, container, false)
        // The layout must contain a ComposeView with this id. Otherwise findViewById gives null
        // and this call throws. setContent only records the composable, which runs once the view
        // is attached.
        view.findViewById<ComposeView>(R.id.composable).setContent {
            dialogAttachment()
        }
        return view
    }
}
