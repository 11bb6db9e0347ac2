/*
 * Nine constants naming kinds of task filter; reordering them changes their ordinals.
 */
package com.lorsavex.connect.app.core.utils

enum class TaskFilterTypes {
    BOARD,
    LIST,
    USER,
    TAG,
    COMPLETED,
    DUEDATE,
    PRIORITY,
    ROOM,
    INVENTORY
}
