/*
 * Names the library's two navigation destinations, each holding a fixed route string.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.compose.navigation

sealed class LibraryScreen(val route: String) {
    object List : LibraryScreen("library_list_screen")
    object Folder : LibraryScreen("library_folder_screen")
}
