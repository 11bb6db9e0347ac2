/*
 * It carries no data, so an instance signals only through its type.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

class UpdateTaskListEvent
