/*
 * Adapts a flow collector so that each page of department models it receives is passed on
 * downstream as a page of filter options.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgDepartmentModel

import kotlinx.coroutines.flow.FlowCollector

// Turns each page of departments into filter options before passing it on.
class DepartmentsMappingCollector<T>(private val downstream: FlowCollector<PagingData<FilterOption>>) :
        FlowCollector<T> {
    /**
     * Each item keeps only its id and name. The selection flag is not set here;
     * departmentsPagingTransform sets it.
     */
    override suspend fun emit(value: T) {
        return downstream.emit(
                (value as PagingData<TeamOrgDepartmentModel>).map {
                    // A null name is replaced with an empty string. For example, a department with
                    // id 7 and no name becomes an option with id 7 and an empty name.
                    it.let { item ->
                        FilterOption(
                                id = item.id,
                                name = item.name ?: ""
                        )
                    }
                })
    }
}
