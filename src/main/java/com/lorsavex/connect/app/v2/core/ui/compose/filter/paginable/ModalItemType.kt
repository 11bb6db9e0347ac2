package com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable

/**
 * Enum class representing the possible types of items in a modal.
 * It includes:
 * - `STRING`: Represents a simple string item.
 * - `USER`: Represents an item associated with a user.
 * - `TAG`: Represents an item that involves a tag.
 */
enum class ModalItemType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
     */
    STRING, USER, TAG
}
