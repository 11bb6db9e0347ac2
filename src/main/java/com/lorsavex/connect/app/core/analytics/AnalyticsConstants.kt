/*
 * Holds the string keys sent to analytics: user property names, event names and event parameter
 * names. The sealed classes only serve as namespaces for nested objects of constants, so nothing
 * here is instantiated or keeps state.
 */
package com.lorsavex.connect.app.core.analytics

sealed class AnalyticsConstants {
    /**
     * These property names are used by the UserProperty subclasses in UserProperties, so changing
     * a value here renames the property as it is recorded.
     */
    object UserProperties {
        const val ORGANISATION_NAME = "organisation"
        const val HOTEL_NAME = "hotel"
        const val USER_ID = "userID"
    }

    sealed class Events {
        object InboxEvents {
            const val INBOX_CLICKED = "inbox_clicked"
        }

        object NewsEvent {
            const val NEWS_CLICKED = "news_clicked"
        }

        object TabBarEvents {
            const val TAB_BAR_OPENED = "tabbar_opened"
        }

        object ChecklistEvents {
            const val SCREEN_VIEW = "checklists_screen_view"
            const val ITEM_REPORTED = "checklist_item_reported"
            const val ITEM_CHECKED = "checklist_item_checked"
            const val ITEM_UNCHECKED = "checklist_item_unchecked"
            const val COMMENT_SAVED = "checklist_comment_saved"
            const val NOTE_SAVED = "checklist_item_note_saved"
            const val NOTE_CLEARED = "checklist_item_note_cleared"
            const val ATTACHMENT_ADDED = "checklist_attachment_added"
            const val ATTACHMENT_DELETED = "checklist_attachment_deleted"
        }

        object CommonEvents {
            const val SELECT_CONTENT = "select_content"
        }

        /**
         * These are keys for event parameters, not event names, even though they sit under Events.
         */
        object CommonParams {
            const val ITEM_ID = "item_id"
            const val ITEM_NAME = "item_name"
            const val CONTENT_TYPE = "content_type"
        }

        object ProfileEvents {
            const val PROFILE_CLICKED = "profile_clicked"
        }

        object ChatEvents {
            /**
             * The recorded name is the string value, not the constant's name, so renaming the
             * constant changes nothing in reports.
             */
            const val MESSAGE_SENT = "sending_message"
        }

        object SummaryEvents {
            const val LEAVE_REQUESTED = "leave_requested"
        }

        object RequestEvents {
            const val REQUEST_DAY = "request_day"
        }
    }
}
