/*
 * Declares a message-less exception that is distinguished only by its type.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model

class TaskWithWarningException : Exception()
