/*
 * Wraps the data returned by SwitchUserMutation in one immutable value.
 */
package com.lorsavex.connect.app.core.events

import com.lorsavex.connect.app.graphql.SwitchUserMutation

data class ChangeOrganisationEvent(val organisation: SwitchUserMutation.Data)
