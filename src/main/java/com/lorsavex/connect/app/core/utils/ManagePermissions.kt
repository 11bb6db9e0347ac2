package com.lorsavex.connect.app.core.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lorsavex.connect.app.R

class ManagePermissions(
    val activity: Activity, val list:List<String>, val code:Int) {

    // Find the first denied permission
    private fun deniedPermission():String{
        for (it in list) if(ContextCompat.checkSelfPermission(activity,it) == PackageManager.PERMISSION_DENIED) return it
        return ""
    }

    // Check Permissions Status
    private fun isPermissionsGranted(): Int {
        // PERMISSION_GRANTED : Constant Value: 0
        // PERMISSION_DENIED : Constant Value: -1
        var counter = 0;
        // A permission listed twice is counted twice, and list.size counts it twice too, so the
        // totals still line up.
        for (it in list) { if (ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED) counter += 1 }
        return counter
    }

    // Show Alert Dialog
    private fun showAlert() {
        val builder = AlertDialog.Builder(activity)

        builder.setTitle(R.string.permissions_needed_title)
        builder.setMessage(R.string.permission_needed_text)
        builder.setPositiveButton(R.string.okay,DialogInterface.OnClickListener { dialog,which -> ActivityCompat.requestPermissions(activity, list.toTypedArray(), code) })
        builder.setNeutralButton(R.string.cancel, null)

        val dialog = builder.create()
        // Tapping outside the dialog or pressing Back does not close it, so one of the buttons
        // must be used.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun requestPermissions(){
        val denied = deniedPermission()
        // When the system reports that a rationale should be shown for the first denied
        // permission, the rationale dialog is shown before requesting.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, denied)) {
            // Asks for the whole list, including permissions already granted. The result comes
            // back to the activity with this code.
            ActivityCompat.requestPermissions(activity, list.toTypedArray(), code)
        } else {
            showAlert()
        }
    }

    fun checkPermissions() {
        // Requests only while at least one permission is missing. An empty list counts as fully
        // granted.
        if (isPermissionsGranted() != list.size) {
            requestPermissions()            
        }
    }
}
