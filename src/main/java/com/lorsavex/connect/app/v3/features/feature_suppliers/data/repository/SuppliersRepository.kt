/*
 * Defines the supplier feature's data contract. Lists of suppliers, categories, countries and
 * counties are exposed as paged Flow streams. Single supplier operations are suspend calls whose
 * outcome comes wrapped in Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.BasicModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource.SuppliersQueryParams
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.filter.CountyListFilter
import kotlinx.coroutines.flow.Flow

interface SuppliersRepository {
     /**
      * The method returns a stream of paged data instead of a list, so further pages are fetched
      * on demand. The filters argument may be null.
      */
     fun getSuppliersPagingData(filters: SuppliersQueryParams?): Flow<PagingData<SupplierModel>>
     fun getSupplierCategoryPagingData(keyword: String?): Flow<PagingData<BasicModel>>

     /**
      * Success or failure of each of these single calls is reported through the Resource wrapper.
      */
     suspend fun deleteSupplier(supplierId: String): Resource<Unit>
     suspend fun getSupplier(supplierId: String): Resource<SupplierModel>
     suspend fun createSupplier(supplier: SupplierModel): Resource<Unit>
     suspend fun updateSupplier(supplier: SupplierModel): Resource<Unit>
     fun getCountriesPagingData(search: String?): Flow<PagingData<CountryModel>>
     /**
      * Counties use CountryModel as their item type too, but they take a structured filter instead
      * of a plain search string.
      */
     fun getCountiesPagingData(filter: CountyListFilter?): Flow<PagingData<CountryModel>>
}
