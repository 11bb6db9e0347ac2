/*
 * Turns paged assignee results for a keyword into signature display items and forwards each page
 * to the collector. The view model supplies both the paging source and the fallback colour, and
 * emitAll keeps invoke suspended while that source flow emits.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class AssigneesFlatMapTransform(
    private val viewModel: MaintenanceIssuesViewModel
) {
    suspend fun invoke(
        collector: FlowCollector<PagingData<Any>>,
        keyword: String
    ) {
        collector.emitAll(
            viewModel.getAssignees
                .execute(keyword)
                .map { paginable ->
                    paginable.map { item ->
                        if (item.author != null) {
                            // An item with an author gets the image variant; otherwise its
                            // initials are shown. In both cases a missing signatureColor falls
                            // back to randomColor().
                            SignatureItemData.WithImage(
                                color = item.signatureColor ?: viewModel.randomColor(),
                                author = item.author,
                            )
                        } else {
                            SignatureItemData.WithoutImage(
                                initials = item.initials,
                                color = item.signatureColor ?: viewModel.randomColor()
                            )
                        }
                    }
                }
        )
    }
}
