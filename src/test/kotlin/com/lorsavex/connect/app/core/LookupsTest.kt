/*
 * Builds each lookup use case from SessionModule's providers over one LorsavexGraphqlApi, invokes
 * it and compares the names in its result, in order, with the seeded data. Every test reads the
 * result through names, so anything but a Resource.Success with non-null data fails the test
 * before the comparison.
 */
package com.lorsavex.connect.app.core

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.di.SessionModule
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.testing.LoggedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The department, hotel and staff lookups that the filters use, built as the app's SessionModule builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LookupsTest {
    /**
     * Lazy, so LoggedIn.prefs() has seeded the preferences before the API object is created. JUnit
     * makes a new instance for each test, so this runs once per test.
     */
    private val api by lazy { LoggedIn.prefs(); LorsavexGraphqlApi() }

    /**
     * The cast and the !! are the checks: an error result or null data throws here instead of
     * comparing an empty list.
     */
    private fun <T> names(r: Resource<List<T>>?, name: (T) -> String?) = (r as Resource.Success).data!!.map(name)

    @Test
    fun departments() = runBlocking {
        val load = SessionModule.provideLoadDepartmentsUseCase(SessionModule.provideDepartmentsRepository(api))
        // assertEquals on lists also checks the order in which the lookup returns them.
        assertEquals(listOf("Front Office", "Housekeeping"), names(load()) { it.name })
    }

    @Test
    fun hotels() = runBlocking {
        val load = SessionModule.provideLoadHotelsUseCase(SessionModule.provideHotelsRepository(api))
        assertEquals(listOf("Harbour View Hotel"), names(load()) { it.name })
    }

    @Test
    fun staff() = runBlocking {
        val load = SessionModule.provideLoadStaffUseCase(SessionModule.provideStaffRepository(api))
        assertEquals(listOf("Anna Berg", "Tom Reyes"), names(load()) { it.fullName })
    }
}
