/*
 * Click callback whose invoke does nothing; being an object, one instance serves every caller.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

internal object ClickNoOpLambda: Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
