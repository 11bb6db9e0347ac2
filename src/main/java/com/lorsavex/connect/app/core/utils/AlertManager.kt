package com.lorsavex.connect.app.core.utils

import android.app.Activity
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity

/**
 * Shows the message boxes of BaseActivity from code that holds only an activity. An activity that
 * is no BaseActivity shows nothing.
 */
object AlertManager {

    fun showSuccess(activity: Activity?, title: String?, message: String?) {
        (activity as? BaseActivity)?.showSuccessBox(title, message)
    }

    fun showError(activity: Activity?, title: String?, message: String?) {
        (activity as? BaseActivity)?.showErrorBox(title, message)
    }

    /** A box telling that work is under way (e.g. "Saving answers"); it goes by itself. */
    fun showSpinner(activity: Activity?, title: String?, message: String?) {
        (activity as? BaseActivity)?.showInfoBox(title, message)
    }
}
