/*
 * Hosts one screen: it reads a check-in ID and a reviewed flag from the launching intent and
 * passes them to the Checkins fragment placed in root_container.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.ActivityCheckinsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_CheckinsActivity on top of BaseActivity, so the superclass named here is
 * where injection happens.
 */
@AndroidEntryPoint(BaseActivity::class)
class CheckinsActivity: Hilt_CheckinsActivity() {

    private lateinit var binding: ActivityCheckinsBinding

    private var checkinID: String = ""

    private var isReviewed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckinsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The window resizes when the soft keyboard opens, so content stays visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // If the extra is missing, toString on the null value yields the text "null", not an empty
        // string.
        checkinID = intent.getStringExtra("checkinID").toString()
        // A missing flag reads as false.
        isReviewed = intent.getBooleanExtra("isReviewed", false)
        // The fragment is built from the extras only on first creation; on recreation the restored
        // one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.root_container,
                            Checkins.newInstance(checkinID, isReviewed)
                    )
                    .commitAllowingStateLoss()
        }
    }
}
