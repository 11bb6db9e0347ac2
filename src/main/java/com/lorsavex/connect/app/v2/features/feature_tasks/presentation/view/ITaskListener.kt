/*
 * Declares an empty listener type with no members to implement.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

interface ITaskListener
