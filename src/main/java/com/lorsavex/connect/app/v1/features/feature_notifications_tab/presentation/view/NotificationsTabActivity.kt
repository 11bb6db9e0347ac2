/*
 * Shows the notifications screen. onCreate sets the layout, plays a slide-up entry, gets the
 * NotificationsViewModel scoped to this activity and puts a NotificationsFragment in
 * frame_container. onBackPressed lets the superclass handle back first, then plays a slide-down
 * exit.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.v2.views.feature_notifications_tab.viewmodel.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class NotificationsTabActivity : Hilt_NotificationsTabActivity() {

    var rootLayout: View? = null
    private lateinit var viewModel: NotificationsViewModel
    var notificationsFragment: NotificationsFragment? = null


    override fun onBackPressed() {
        super.onBackPressed()

        // The transition is set after the superclass call, which normally finishes the activity,
        // so the slide-down applies to this exit; 0 gives no enter animation to the screen
        // underneath.
        this.overridePendingTransition(0, R.anim.slide_out_down_transition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications_tab)

        overridePendingTransition(
            R.anim.slide_in_up_transition,
            R.anim.stay_animation
        )
        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]

        // After a configuration change the fragment manager brings back the earlier fragment, so
        // checking for it first stops a second copy being added on top.
        notificationsFragment =
            supportFragmentManager.findFragmentById(R.id.frame_container) as? NotificationsFragment
        if (notificationsFragment == null) {
            notificationsFragment = NotificationsFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_container, notificationsFragment!!)
                .commit()
        }

        rootLayout = findViewById(R.id.root_layout)
        rootLayout?.visibility = View.VISIBLE
    }
}
