/*
 * Declares the contract for lost-and-found items and their comment threads. One-shot operations
 * are suspend functions that wrap their outcome in a Resource. The item and hotel lists come back
 * as a Flow of PagingData so they can load page by page. Each comment operation is scoped by a
 * CommentSource together with a holder or reactable id.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetLostItemsListUseCase
import kotlinx.coroutines.flow.Flow

interface LostAndFoundRepository {
	// Lost Item

	suspend fun createLostItem(
		input: LostItem
	): Resource<Unit>

	/**
	 * This returns a stream of pages rather than a Resource, so load failures reach the caller
	 * through the paging library's load states instead of a return value.
	 */
	fun getLostItemsPagingData(
		input: GetLostItemsListUseCase.GetLostItemsListUseCaseInput
	): Flow<PagingData<LostItem>>

	suspend fun getLostItem(
		itemId: String
	): Resource<LostItem>

	// LostItem status

	suspend fun changeItemStatus(
		input: LostItem
	): Resource<Unit>

	// Items

	fun getHotelsPagingData(input: String?): Flow<PagingData<Hotel>>

	// Comments

	suspend fun getComments(
		source: CommentSource,
		holderId: String,
	): Resource<List<Comment>>

	/**
	 * A reply is located by the holder and the parent comment id together, so this call needs the
	 * same source and holderId as the matching getComments call.
	 */
	suspend fun getCommentReplies(
		source: CommentSource,
		holderId: String,
		commentId: String
	): Resource<List<Comment>>

	/**
	 * This call takes a reactable id plus a ReactableEnum kind instead of a holderId, and the
	 * reaction argument is nullable.
	 */
	suspend fun addReaction(
		source: CommentSource,
		id: String,
		type: ReactableEnum,
		reaction: UserReactionType?
	): Resource<Unit>


	/**
	 * This takes a whole Comment and returns one in the Resource, whereas updateComment takes its
	 * fields separately and returns only Unit.
	 */
	suspend fun addComment(
		source: CommentSource,
		holderId: String,
		comment: Comment,
	): Resource<Comment>

	suspend fun updateComment(
		source: CommentSource,
		holderId: String,
		commentId: String,
		text: String,
		mentions: List<InputMention>,
		attachments: List<File>
	): Resource<Unit>

	suspend fun deleteComment(
		source: CommentSource,
		holderId: String,
		commentId: String
	): Resource<Unit>

	suspend fun reportComment(
		source: CommentSource,
		holderId: String,
		commentId: String,
	): Resource<Unit>
}
