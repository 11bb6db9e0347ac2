package com.lorsavex.connect.app.core.session.app.domain.model

import com.lorsavex.connect.app.core.model.Hotel

/** UserSession
 *
 *  Contains the entire session data of an users. User session can be loaded with it's own use case
 *
 *  @property currentUser a model of the actual logged in [User]
 *  @property featureFlags a list of all the feature flags of the current [User]'s organisation
 *  @property tabbar contains the menu of the current [User]'s profile
 *  @property appMenu contains the menu of the current [User]'s profile
 *  @property hasAcceptedTerms contains a flag indicating if the current user has accepted the terms associated to the current organisation
 *
 * */
object UserSession {
    /**
     * A process-wide singleton, so every field is shared mutable state and a write from any caller
     * is seen by all readers.
     */
    var currentUser: User = User()

    var organisation: String? = null

    var featureFlags: List<String> = emptyList()

    var tabbar: AppMenu? = null

    var appMenu: AppMenu? = null

    var formsList: List<StarterPack> = emptyList()

    var loggableUsers: List<User> = emptyList()

    /**
     * Starts false, so terms count as not accepted until something sets it.
     */
    var hasAcceptedTerms: Boolean = false

    /**
     * A non-null placeholder, so readers never need a null check before a hotel is set.
     */
    var currentHotel: Hotel = Hotel("", "")
}
