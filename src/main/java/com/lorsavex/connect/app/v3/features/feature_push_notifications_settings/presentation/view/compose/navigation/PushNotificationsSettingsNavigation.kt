/*
 * Shows the push notification settings flow in a themed scaffold whose top bar back button pops
 * the flow's own navigation stack, or hands control back to the caller when there is nothing to
 * pop. One view model, resolved by Hilt unless the caller supplies one, is passed to the main
 * screen along with the nav controller.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.compose.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.compose.screens.PushNotificationsSettingsMainScreen
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.viewmodel.PushNotificationsSettingsViewModel

@Composable
fun PushNotificationsSettingsNavigation(
    onBackNavigation: () -> Unit,
    model: PushNotificationsSettingsViewModel = hiltViewModel()
) {
    // The back button and the NavHost share this one remembered controller, so a back press pops
    // the same stack that the screens push onto.
    val controller = rememberNavController()
    LorsavexTheme {
        Scaffold(
            topBar = {
                LorsavexTheme {
                    AlkCenterAlignedTopAppBar(
                        title = stringResource(id = R.string.notification_settings),
                        onBackClick = {
                            // Leave the settings flow once there is nothing left to pop
                            if (controller.previousBackStackEntry == null || !controller.popBackStack()) {
                                // The null check comes first, so popBackStack is not called on the
                                // start screen. There the caller's callback runs at once; it also
                                // runs whenever a pop fails.
                                onBackNavigation()
                            }
                        },
                    )
                }
            },
            backgroundColor = colorResource(id = R.color.white)
        ) { padding ->
            NavHost(
                navController = controller,
                startDestination = PushNotificationsSettingsScreens.PushNotificationsSettingsMainScreen.route,
                modifier = Modifier.padding(padding)
            ) {
                composable(route = PushNotificationsSettingsScreens.PushNotificationsSettingsMainScreen.route) {
                    // The model is passed in rather than resolved here, so the screen uses the
                    // instance created outside the NavHost.
                    PushNotificationsSettingsMainScreen(navHostController = controller, model = model)
                }
            }
        }
    }
}
