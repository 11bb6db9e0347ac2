package com.lorsavex.connect.app.v3

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.v3.V3Screen.enter
import com.lorsavex.connect.app.v3.V3Screen.str
import com.lorsavex.connect.app.v3.V3Screen.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Awards, from the home toolbar's award button (the hotel has awards): my voting processes, voting, my vote. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AwardsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @After fun close() = V3Screen.close()

    private fun myVotes() = BackendStandIn.query("{ myalkimii { team { awards { myVotingProcesses { nodes { id myVotes { comment } } } } } } }")

    /** A process without my vote → a nominee's radio → "Send vote" → the sheet's comment → confirm: stored. */
    @Test
    fun votesForANomineeWithAComment() {
        val main = V3Screen.fromMore(null)
        tap("Award")
        tap("Employee of the Month")
        tap("Unchecked")
        tap(str(R.string.send_vote))
        // the picked nominee's confetti has played out: the main looper comes to rest with the vote sheet open
        assertTrue(V3Screen.idles())
        enter("Helped every guest", label = str(R.string.what_inspired_your_choice) + " Lena Vogel")
        tap(str(R.string.confirm_your_vote), 3000)
        assertTrue(myVotes(), myVotes().contains("\"id\":\"v3-vp1\",\"myVotes\":[{\"comment\":\"Helped every guest\"}"))
        assertTrue(Drawn.shows(main, str(R.string.you_voted_for) + " Lena Vogel"))
    }

    /** A process with my vote shows whom I voted for and why; its pencil opens the nominees for a new vote, which replaces it. */
    @Test
    fun myVoteShowsAndIsChanged() {
        val main = V3Screen.fromMore(null)
        tap("Award")
        tap("Team Spirit Award")
        assertTrue(Drawn.shows(main, "Omar Haddad") && Drawn.shows(main, "Always helps at check-in"))
        tap("edit_vote_icon")
        tap("Unchecked")
        tap(str(R.string.send_vote))
        enter("Covers every late shift", label = str(R.string.what_inspired_your_choice) + " Lena Vogel")
        tap(str(R.string.confirm_your_vote), 3000)
        assertTrue(myVotes(), myVotes().contains("\"id\":\"v3-vp2\",\"myVotes\":[{\"comment\":\"Covers every late shift\"}]"))
    }
}
