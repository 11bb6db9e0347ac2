/*
 * A marker class with no state, so only its type carries information.
 */
package com.lorsavex.connect.app.core.events

class HideMainTabSpinnerEvent
