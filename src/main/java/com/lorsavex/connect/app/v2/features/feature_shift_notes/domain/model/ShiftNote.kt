package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

import com.lorsavex.connect.app.core.model.Category
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Group
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Mention
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import java.util.Date

/**
 * Being a data class, equals and hashCode include the var fields too, so changing templateConfig,
 * lastUpdate or comments changes equality.
 */
data class ShiftNote(
    val id: String,
    val note: String? = null,
    val date: Date,
    val commentCount: Int = 0,
    val lastComment: Comment? = null,
    val hotel: Hotel? = null,
    val department: Department? = null,
    val user: User,
    val category: Category? = null,
    val tags: List<Tag>? = listOf(),
    val colleagues: List<User>? = listOf(),
    val groups: List<Group>? = listOf(),
    val sites: List<Hotel>? = listOf(),
    val reactions: List<NoteReaction>? = listOf(),
    val color: String? = null,
    val attachments: List<File>? = listOf(),
    val mentions: List<Mention>? = listOf(),
    val propertyRooms: List<Room>? = listOf(),
    var templateConfig: ShiftNoteTemplate? = null,
    var lastUpdate: Long = 0,
    var comments: List<Comment>? = listOf(),
) {
    /**
     * Checks if either the plain text note or the templateConfig is correctly filled.
     *
     * @return Boolean True if notes are correctly filled, false otherwise.
     */
    private fun isContentValid(): Boolean {
        // A non-null templateConfig decides alone. The elvis falls back to note only when
        // templateConfig is null, so a filled note never makes up for an unfilled template.
        return templateConfig?.isCorrectlyFilled() ?: (note.isNullOrEmpty().not())
    }

    /**
     * Checks if the shift note is correctly filled by ensuring the department is valid
     * and that either the plain text note or the templateConfig is correctly filled.
     *
     * @return Boolean True if the note is correctly filled, false otherwise.
     */
    fun isCorrectlyFilled(): Boolean {
        // Department is checked first, so content is not evaluated when it is null.
        return department != null && isContentValid()
    }

    /**
     * Returns a list of `File` objects from the `attachments` list that are neither images nor videos.
     *
     * @return List<File> A list of files that are not images or videos.
     */
    val files: List<File> get() = attachments?.filter { !it.isImage && !it.isVideo } ?: listOf()

    /**
     * Returns a list of `File` objects from the `attachments` list that are images.
     *
     * @return List<File> A list of image files.
     */
    val images: List<File> get() = attachments?.filter { it.isImage } ?: listOf()

    /**
     * Filters the `attachments` list to include only files marked as ATTACHED or LORSAVEX.
     *
     * @return List<File> A list of files with valid statuses.
     */
    val validAttachments: List<File> get() {
        // Built anew on each read; a null attachments list gives an empty result rather than null.
        return attachments
            ?.filter {
                listOf(File.Status.ATTACHED, File.Status.LORSAVEX).contains(it.status)
            } ?: listOf()
    }
}
