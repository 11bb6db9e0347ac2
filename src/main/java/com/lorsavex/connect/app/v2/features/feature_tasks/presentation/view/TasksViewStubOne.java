/*
 * Declares an empty final class holding no fields, state or methods.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view;

public final class TasksViewStubOne {}
