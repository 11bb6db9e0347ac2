/*
 * Vote record whose fields are all required except the voted-for avatar and job title.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.model

data class VoteModel(
    val id: String,
    val createdById: String,
    val comment: String,
    val votedForId: String,
    val votedForFullName: String,
    val votedForAvatarThumb: String?,
    val votedForJobTitle: String?,
)
