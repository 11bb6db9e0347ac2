/*
 * Names the three kinds of pack list: HR requests, surveys and checkins.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy

enum class PackListFragmentType {
    HR_REQUESTS,
    SURVEYS,
    CHECKINS
}
