/*
 * Hosts the tasks screens. It inflates the layout through view binding, takes the navigation
 * controller from the layout's nav host fragment, and ties the action bar to it so titles and the
 * up button follow destinations.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.lorsavex.connect.app.databinding.ActivityTasksKotlinBinding
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt base class performs injection, and the view model delegate relies on it for its
 * factory.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class TasksKotlinActivity : Hilt_TasksKotlinActivity() {

    private lateinit var binding: ActivityTasksKotlinBinding
    private lateinit var navController: NavController

    private val viewModel by viewModels<TasksViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTasksKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the fragment with that id is not a NavHostFragment. The lookup must
        // come after setContentView.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        navController = navHostFragment.findNavController()

        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The nav controller moves up first, and the value returned is the superclass's result,
        // not navigateUp's.
        navController.navigateUp()
        return super.onSupportNavigateUp()
    }

}
