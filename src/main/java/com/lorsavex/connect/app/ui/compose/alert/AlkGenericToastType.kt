/*
 * Closed set of three toast styles, each selecting one background colour and icon.
 */
package com.lorsavex.connect.app.ui.compose.alert

sealed class AlkGenericToastType {
    object Success: AlkGenericToastType()
    object Error: AlkGenericToastType()
    object Info: AlkGenericToastType()
}
