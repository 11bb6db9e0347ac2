/*
 * Hosts the policy library flow: a Compose NavHost with a list start destination and a folder
 * destination, inside a themed Scaffold whose top bar shows a title and a back button. Both
 * screens share one LibraryViewModel. The folder destination reads its folder id from the previous
 * back stack entry's saved state under ARG_LIBRARY_FOLDER_ID. Each destination records itself in
 * currentScreen, and the top bar reads that value to pick its title.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.compose.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.compose.screens.FilesListScreen
import com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.compose.screens.LibraryListScreen
import com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.viewmodel.LibraryViewModel

/**
 * Key under which the folder id is read from the saved state handle; the folder destination needs
 * a value under this exact key.
 */
const val ARG_LIBRARY_FOLDER_ID = "selectedConciergePackageId"

@Composable
fun LibrarysNavigation(
    onBackNavigation: () -> Unit,
    model: LibraryViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    // The activity may be null, and the starting title is then an empty string; either way the top
    // bar overwrites it on its first composition.
    val context = findActivity(LocalContext.current)

    // Written by each destination as it composes and read by the top bar; since it is Compose
    // state, a change makes the top bar recompose with the new title.
    var currentScreen by remember { mutableStateOf(LibraryScreen.List.route) }
    var toolbarTitle by remember {
        mutableStateOf(context?.getString(R.string.policy_library) ?: "")
    }

    LorsavexTheme {
        Scaffold(
            topBar = {
                toolbarTitle = if (currentScreen != LibraryScreen.List.route) {
                    // Off the list screen, the selected folder name from the shared model is the
                    // title, or the library string when no name is set.
                    model.selectedFolderName.value
                        ?: stringResource(id = R.string.policy_library)
                } else {
                    stringResource(id = R.string.policy_library)
                }

                AlkCenterAlignedTopAppBar(
                    title = toolbarTitle,
                    onBackClick = {
                        if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                            // With no previous entry only the start destination is left, so back
                            // then leaves the whole library flow instead of popping it.
                            onBackNavigation()
                        }
                    })
            },
            backgroundColor = colorResource(id = R.color.white),
        ) { innerPadding ->
            NavHost(
                modifier = Modifier.padding(innerPadding),
                navController = navController,
                startDestination = LibraryScreen.List.route,
            ) {
                composable(LibraryScreen.List.route) {
                    currentScreen = LibraryScreen.List.route

                    LibraryListScreen(navController, model)
                }
                composable(LibraryScreen.Folder.route) {
                    // The folder id is handed over by the list screen through its saved state
                    val id =
                        navController.previousBackStackEntry?.savedStateHandle?.get<String>(
                            ARG_LIBRARY_FOLDER_ID
                        )

                    currentScreen = LibraryScreen.Folder.route

                    // With no id in the saved state, the folder destination draws nothing.
                    id?.let {
                        FilesListScreen(it)
                    }
                }
            }
        }
    }
}
