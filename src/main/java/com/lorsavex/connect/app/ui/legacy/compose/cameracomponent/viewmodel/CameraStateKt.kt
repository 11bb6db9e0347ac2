/*
 * Defines the shared non-null placeholder Uri that marks an unset image.
 */
@file:JvmName("CameraStateKt")

package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel

import android.net.Uri

val EMPTY_IMAGE_URI: Uri = Uri.parse("file://dev/null")
