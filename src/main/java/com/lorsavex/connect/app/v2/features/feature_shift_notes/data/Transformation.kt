/*
 * Maps GraphQL query results for shift notes and templates into domain models, mostly by writing
 * each generated object to JSON with Gson and reading it back as the domain class, so values carry
 * over only where property names match. Single-note mapping then overlays attachments and comments
 * mapped by the helpers below, list nodes overlay a comment count, and list results wrap the
 * mapped nodes with cursor paging info.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.data

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.GetShiftNoteQuery
import com.lorsavex.connect.app.graphql.GetShiftNotesQuery
import com.lorsavex.connect.app.graphql.GetTemplatesQuery
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PageInfo
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PaginatedQueryResult
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.google.gson.Gson

//region Shift Note

fun GetShiftNoteQuery.Shiftnote.toShiftNote(): ShiftNote {
    val gson = Gson()
    // Round-trip through JSON; fields of the fragment that have no same-named property in
    // ShiftNote are dropped.
    val shiftNote = gson.fromJson(gson.toJson(this.shiftnote()?.fragments()?.shiftNoteFragment()), ShiftNote::class.java)
    val attachments = this.shiftnote()?.attachments()?.map { it.toAttachment() }.orEmpty()
    val comments = this.shiftnote()?.comments()?.nodes()?.map { it.toComment() }.orEmpty()

    // copy replaces whatever attachments and comments the JSON round-trip set; a missing shiftnote
    // or missing list yields empty lists here.
    return shiftNote.copy(
        attachments = attachments,
        comments = comments
    )
}

fun GetShiftNotesQuery.Node.toShiftNote(): ShiftNote {
    val gson = Gson()
    val shiftNote = gson.fromJson(gson.toJson(this.fragments().shiftNoteFragment()), ShiftNote::class.java)

    // List nodes carry only a count of comments, not the comments themselves.
    return shiftNote.copy(commentCount = this.commentCount())
}

fun GetShiftNoteQuery.Attachment.toAttachment(): File {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), File::class.java)
}

fun GetShiftNoteQuery.Node.toComment(): Comment {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), Comment::class.java)
}

fun GetShiftNotesQuery.AllShiftNotes.toShiftNotesListQueryResult(): PaginatedQueryResult<ShiftNote> {

    val nodes = this.nodes()?.mapNotNull { it.toShiftNote() }.orEmpty()
    val pageInfoData = this.pageInfo()

    val pageInfo = PageInfo(
        endCursor = pageInfoData.endCursor(),
        hasNextPage = pageInfoData.hasNextPage(),
        hasPreviousPage = pageInfoData.hasPreviousPage(),
        startCursor = pageInfoData.startCursor()
    )

    return PaginatedQueryResult(nodes, pageInfo)
}

fun GetTemplatesQuery.Templates1.toTemplatesListQueryResult(): PaginatedQueryResult<ShiftNoteTemplate> {
    val gson = Gson()
    val nodes = this.nodes()?.mapNotNull { node ->
        gson.fromJson(gson.toJson(node), ShiftNoteTemplate::class.java)
    }.orEmpty()

    val pageInfoData = this.pageInfo()
    // Template page info fills only the forward cursor; hasPreviousPage and startCursor keep their
    // defaults of false and null.
    val pageInfo = PageInfo(
        endCursor = pageInfoData.endCursor(),
        hasNextPage = pageInfoData.hasNextPage()
    )

    return PaginatedQueryResult(nodes, pageInfo)
}

//endregion
