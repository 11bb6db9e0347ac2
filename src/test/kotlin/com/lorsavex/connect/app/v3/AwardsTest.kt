package com.lorsavex.connect.app.v3

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.v3.V3Screen.click
import com.lorsavex.connect.app.v3.V3Screen.open
import com.lorsavex.connect.app.v3.V3Screen.shows
import com.lorsavex.connect.app.v3.V3Screen.str
import com.lorsavex.connect.app.v3.V3Screen.texts
import com.lorsavex.connect.app.v3.V3Screen.type
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel.AwardsNomineesListViewModel
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Awards from the More menu ("awards"): my voting processes, voting for a nominee, my existing vote. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AwardsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @After fun close() = V3Screen.close()

    @Test
    fun listsMyVotingProcessesAndVotesForANominee() {
        val main = open("awards")
        assertTrue(texts().toString(), shows("Employee of the Month") && shows("Vote for December"))
        assertTrue(shows(str(R.string.you_voted_for) + " Omar Haddad"))
        // A1 -> A2: a process without my vote opens its nominees, each with a radio to pick.
        click("Employee of the Month")
        assertTrue(texts().toString(), shows("Lena Vogel") && shows("Night Porter"))
        assertTrue(shows("Unchecked"))
        // The radio's confetti and the vote sheet run animations that do not settle under Robolectric: the
        // calls that the radio and the sheet's confirm button make, on the screen's view model as Hilt gives it.
        val fragment = main.supportFragmentManager.findFragmentByTag("awards")!!
        ViewModelProvider(fragment)[AwardsNomineesListViewModel::class.java].apply { setValues("v3-vp1") }
            .voteForNominee(id = "v3-u1", comment = "Helped every guest")
        LoggedIn.settle(2000)
        // Opened again, the list holds my vote for this process too (stored by the stand-in).
        open("awards", main = main)
        assertTrue(texts().toString(), texts().count { it.startsWith(str(R.string.you_voted_for)) } == 2)
    }

    @Test
    fun myExistingVoteShowsTheNomineeAndComment() {
        open("awards")
        click("Team Spirit Award")
        assertTrue(texts().toString(), shows("Omar Haddad") && shows("Always helps at check-in") && shows(str(R.string.you_voted_for)))
    }
}
