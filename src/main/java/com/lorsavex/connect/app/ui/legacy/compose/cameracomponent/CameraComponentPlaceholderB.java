/*
 * Declares an empty final class with no members of its own.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent;

public final class CameraComponentPlaceholderB {
}
