/*
 * Data-binding adapters and helpers that turn dates, due-date buckets, priority strings and image
 * URLs into text, colours and icons on TextViews, Chips and image views. The String and Date
 * overloads share attribute names, so a layout can bind either type. String dates go through
 * parseToDate or printDateWithFormat, and Date values go through formatTo. Chip background
 * adapters map a value to a colour resource id with getDueDateColor or getPriorityColor, then
 * resolve it against the view's context. The date adapters skip a null value, which leaves the
 * view's previous text or colour in place.
 */
package com.lorsavex.connect.app.core.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.ClockStatus
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.EvacuationStatus
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Priority
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskDueDate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.thunder413.datetimeutils.DateTimeUtils
import com.google.android.material.chip.Chip
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date

/**
 * Parses the string with parseToDate and hands it to the Date-based dueDateColor, so both
 * overloads colour a date the same way.
 */
@BindingAdapter("diffDatesColor")
fun TextView.diffDatesColor(date: String?) {
    date?.let{
        dueDateColor(parseToDate(it))
    }
}

@BindingAdapter("parseDate")
fun TextView.formatDate(date: String?) {
    date?.let {
        text = printDateWithFormat(it, "EEEE, dd MMMM yyyy")
    }
}

@BindingAdapter("parseShortDate")
fun TextView.formatShortDate(date: String?) {
    date?.let {
        text = printDateWithFormat(it, "MMM d yyyy")
    }
}

@BindingAdapter("diffDatesColor")
fun TextView.diffDatesColor(date: Date?) {
    date?.let {
        dueDateColor(it)
    }
}

@BindingAdapter("parseDate")
fun TextView.formatDate(date: Date?) {
    date?.let {
        text = it.formatTo("EEEE, dd MMMM yyyy")
    }
}

@BindingAdapter("parseShortDate")
fun TextView.formatShortDate(date: Date?) {
    date?.let {
        text = it.formatTo("MMM d yyyy")
    }
}

@BindingAdapter("dueDateBackgroundColor")
fun Chip.dueDateBackgroundColor(dueDate: TaskDueDate?) {
    // A null dueDate falls to the else branch and gives default_chip_color; OVERDUE gives
    // priority_urgent.
    val color = getDueDateColor(dueDate)
    // chipBackgroundColor takes a ColorStateList, so the resource id is resolved as a state list
    // rather than a single colour int.
    chipBackgroundColor = ContextCompat.getColorStateList(context, color)
}

@BindingAdapter("dueDateBackgroundColorBlueDefault")
fun Chip.dueDateBackgroundColorBlueDefault(dueDate: TaskDueDate?) {
    // Same mapping as above, but null and unmatched buckets get v3_lorsavex_blue instead of the
    // grey default.
    val color = getDueDateColor(dueDate, R.color.v3_lorsavex_blue)
    chipBackgroundColor = ContextCompat.getColorStateList(context, color)
}

@BindingAdapter("dueDateColor")
fun TextView.dueDateColor(date: Date?) {
    date?.let {
        // isToday must be checked first, because an earlier hour today is also before Date() and
        // would turn red. For example, a 09:00 date checked at 15:00 the same day is green,
        // yesterday is red and tomorrow is black.
        val color = when {
            DateTimeUtils.isToday(date) -> R.color.green
            date.before(Date()) -> R.color.red
            else -> R.color.black
        }
        setTextColor(ContextCompat.getColor(context, color))
    }
}

@BindingAdapter("dueDateName")
fun Chip.dueDateName(dueDate: TaskDueDate?) {
    this.text = context.getString(getDueDateNameResId(dueDate))
}

@BindingAdapter("dueDateTextLong")
fun TextView.dueDateTextLong(date: Date?) {

    date?.let {
        // Today and yesterday become localised words. Any other date, past or future, gets the
        // full weekday format.
        this.text = when {
            DateTimeUtils.isToday(it) -> context.getString(R.string.today)
            DateTimeUtils.isYesterday(it) -> context.getString(R.string.yesterday)
            else -> it.formatTo("EEEE, dd MMMM yyyy")
        }
    }
}

@BindingAdapter("dueDateTextShort")
fun TextView.dueDateTextShort(date: Date?) {
    date?.let {
        this.text = when {
            DateTimeUtils.isToday(it) -> context.getString(R.string.today)
            DateTimeUtils.isYesterday(it) -> context.getString(R.string.yesterday)
            else -> it.formatTo("MMM d yyyy")
        }
    }
}

fun getClockStatusResId(clockStatus: ClockStatus?): Int {

    // Null and any value not listed share the generic clock-status label.
    return when (clockStatus) {
        null -> R.string.evac_list_clock_status
        ClockStatus.CLOCK_IN -> R.string.evac_list_clock_in
        ClockStatus.CLOCK_OUT -> R.string.evac_list_clock_out
        else -> R.string.evac_list_clock_status
    }

}

fun getDueDateNameResId(dueDate: TaskDueDate?): Int {

    // Null and any bucket not listed fall to the plain due_date label.
    return when (dueDate) {
        TaskDueDate.NO_DUE_DATE -> R.string.no_due_date
        TaskDueDate.OVERDUE -> R.string.overdue
        TaskDueDate.NEXT_3_DAYS -> R.string.due_next_3_days
        else -> R.string.due_date
    }
}

fun getDueDateColor(dueDate: TaskDueDate?, defaultColor: Int = R.color.default_chip_color): Int {
    // Due-date buckets reuse the priority colours, so OVERDUE looks like an urgent priority and
    // NEXT_3_DAYS like a medium one.
    return when (dueDate) {
        TaskDueDate.NO_DUE_DATE -> R.color.priority_low
        TaskDueDate.OVERDUE -> R.color.priority_urgent
        TaskDueDate.NEXT_3_DAYS -> R.color.priority_medium
        else -> defaultColor
    }
}

fun getEvacuationStatusResId(evacuationStatus: EvacuationStatus?): Int {

    return when (evacuationStatus) {
        EvacuationStatus.ALL -> R.string.all
        EvacuationStatus.EVACUATED -> R.string.evac_list_evacuated
        EvacuationStatus.NOT_EVACUATED -> R.string.evac_list_not_evacuated
        else -> R.string.evac_list_status
    }

}

fun getPriorityColor(priority: String?, defaultColor: Int = R.color.default_chip_color): Int {
    // Uppercasing makes the match case-insensitive, so "high" or "High" both equal the enum name
    // "HIGH". A null priority stays null and falls to defaultColor.
    val priorityUpper =  priority?.uppercase()
    return when (priorityUpper) {
        DtTaskPriority.URGENT.name -> R.color.priority_urgent
        DtTaskPriority.HIGH.name -> R.color.priority_high
        DtTaskPriority.MEDIUM.name -> R.color.priority_medium
        DtTaskPriority.LOW.name -> R.color.priority_low
        else -> defaultColor
    }
}

fun getPriorityResId(priority: Priority?): Int {
    // The when is exhaustive over null and the four constants, so it has no else branch. A new
    // Priority constant would stop this from compiling until it is handled here.
    return when (priority) {

        null -> R.string.crm_tasks_filter_priority
        Priority.LOW -> R.string.low
        Priority.MEDIUM -> R.string.medium
        Priority.HIGH -> R.string.high
        Priority.URGENT -> R.string.urgent
    }
}

@BindingAdapter("chipIconEnabled")
fun Chip.loadChipImage(url: String) {

    // An empty URL shows the person outline icon straight away and starts no Glide request.
    if (url == "") {
        this.chipIcon =
            AppCompatResources.getDrawable(context, R.drawable.ic_person_outline)
        return
    }

    // Centre-crops first, then rounds the corners with a 50 px radius.
    val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(50))
    val glide = Glide.with(this).load(url).apply(requestOptions)

    // A Chip icon is not an ImageView, so Glide loads into a 100x100 custom target and the
    // callbacks set chipIcon themselves.
    glide.into(object : CustomTarget<Drawable>(100, 100) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            chipIcon = resource
        }

        // Once Glide clears the load, its drawable must not stay on screen, so the icon goes back
        // to the placeholder.
        override fun onLoadCleared(placeholder: Drawable?) {
            chipIcon =
                AppCompatResources.getDrawable(context, R.drawable.ic_person_outline)
            return
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            chipIcon =
                AppCompatResources.getDrawable(context, R.drawable.ic_person_outline)
            return
        }
    })

}

@BindingAdapter("loadImageFromUrl")
fun CircleImageView.loadImage(url : String?){
    // The same avatar drawable serves as both placeholder and error image, so a null or failing
    // URL still ends on the default avatar.
    Glide.with(this.context)
        .load(url)
        .error(
            AppCompatResources.getDrawable(
                this.context,
                R.drawable.v3_user_avatar
            )
        )
        .placeholder(
            AppCompatResources.getDrawable(
                this.context,
                R.drawable.v3_user_avatar
            )
        )
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

@BindingAdapter("parseDateDiffToNow")
fun TextView.parseDateDiffToNow(date: Date?) {
    date?.let {
        // Passes Date.toString(), so timeFromDateToNow receives the default Date text form rather
        // than a custom-formatted string.
        text = timeFromDateToNow(date.toString())
    }
}

@BindingAdapter("priorityBackgroundColor")
fun Chip.priorityBackgroundColor(priority: String?) {
    val color = getPriorityColor(priority)
    chipBackgroundColor = ContextCompat.getColorStateList(context, color)
}

@BindingAdapter("priorityBackgroundColorBlueDefault")
fun Chip.priorityBackgroundColorBlueDefault(priority: String?) {
    // Null or unknown priorities get the blue default instead of default_chip_color.
    val color = getPriorityColor(priority, R.color.v3_lorsavex_blue)
    chipBackgroundColor = ContextCompat.getColorStateList(context, color)
}

@BindingAdapter("layoutStartMargin")
fun ConstraintLayout.setLayoutStartMargin(dimen: Float) {
    // The cast throws unless the parent supplies MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // Only the left margin takes the value, and the top, right and bottom margins are reset to
    // zero. The fraction is truncated, so 12.7 becomes 12 px.
    params.setMargins(dimen.toInt(), 0, 0, 0)
    // Assigning layoutParams again requests a layout, so the new margin takes effect.
    layoutParams = params
}
