/*
 * Base for user properties, each a name paired with a string value.
 */
package com.lorsavex.connect.app.core.analytics.model

abstract class UserProperty(val propertyName: String, val value: String)
