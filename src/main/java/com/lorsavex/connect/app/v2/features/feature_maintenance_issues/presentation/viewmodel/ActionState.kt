/*
 * Three outcome states for an action: IDDLE, SUCCESS or ERROR.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

enum class ActionState { IDDLE, SUCCESS, ERROR }
