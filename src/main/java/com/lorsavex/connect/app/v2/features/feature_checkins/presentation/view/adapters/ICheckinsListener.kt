/*
 * Declares a member-less interface; implementing it requires no methods.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.adapters

interface ICheckinsListener
