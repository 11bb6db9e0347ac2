package com.lorsavex.connect.app.v2.home

import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.checkDeepLink
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsDetailsFragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsListFragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel
import org.junit.Assert.assertFalse
import com.lorsavex.connect.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Moments: the list (deep link /moments), the details screen and deleting a moment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MomentsTest {
    private lateinit var tabs: MainTabActivity
    private val top get() = tabs.supportFragmentManager.fragments.last()

    private fun momentsList(): MomentsListFragment {
        tabs = LoggedIn.mainTabs()
        tabs.checkDeepLink("lorsavex://app#/moments")
        LoggedIn.settle(3000)
        return top as MomentsListFragment
    }

    private fun titles(list: MomentsListFragment): List<String?> {
        list.viewModel.getMoments()
        LoggedIn.settle(2000)
        return list.viewModel.momentsState.value.moments.moments.orEmpty().map { it.title }
    }


    @Test
    fun listShowsTheSeededMomentsAndOpensTheDetails() {
        val list = momentsList()
        assertTrue("Tom's birthday" in list.viewModel.momentsState.value.moments.moments.orEmpty().map { it.title })
        // What a row's tap does (MomentRowContent); the list rows are not laid out under Robolectric here.
        list.viewModel.setSelectedMoment("mo-1")
        tabs.supportFragmentManager.beginTransaction().replace(R.id.main_content, MomentsDetailsFragment.newInstance("mo-1"), MomentsDetailsFragment.TAG)
            .addToBackStack(null).commit()
        LoggedIn.settle(3000)
        assertTrue(top is MomentsDetailsFragment)
        val details = Screens.texts(tabs)
        assertTrue("$details", "Title: Tom's birthday" in details && "Job title: Concierge" in details)
    }

    @Test
    fun deletedMomentLeavesTheList() {
        val list = momentsList()
        ViewModelProvider(list)[MomentManagementViewModel::class.java].deleteMoment("mo-2", false)
        LoggedIn.settle(2000)
        assertFalse("Fire safety training" in titles(list))
    }
}
