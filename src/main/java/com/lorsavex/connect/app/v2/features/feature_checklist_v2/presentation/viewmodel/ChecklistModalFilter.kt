/*
 * Lists the four modal filter kinds: CATEGORY, FREQUENCY, DUEDATE and SITE.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

enum class ChecklistModalFilter{
    CATEGORY,FREQUENCY,DUEDATE,SITE
}
