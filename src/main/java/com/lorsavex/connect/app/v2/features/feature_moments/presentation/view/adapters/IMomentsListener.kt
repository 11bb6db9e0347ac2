/*
 * Declares an empty interface that gives implementers no methods.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.adapters

interface IMomentsListener
