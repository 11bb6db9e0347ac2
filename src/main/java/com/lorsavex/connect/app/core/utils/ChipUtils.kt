/*
 * Builds Material Chip views for labels, categories and priorities. generateChip applies its
 * optional arguments in a fixed order, so later steps override earlier ones. createCategoryChip
 * and createPriorityChip look a name up in a list and either build a styled chip from the match or
 * return a plain chip with prompt text. The two print helpers convert between stored underscore
 * names and display text, and the category lookup depends on them.
 */
package com.lorsavex.connect.app.core.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.EnumStructure
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import java.util.Locale

fun generateChip(
    context: Context,
    text: String?,
    colour: String? = null,
    id: Int = 0,
    imageUrl: String? = null,
    imageResourceId: Int? = null,
    colourResource: Int? = null,
    colourStateList: ColorStateList? = null,
    chipStyle: ChipStyleTypes? = ChipStyleTypes.FLAT,
    closeButton: Boolean? = false,
    commonDesign: Boolean? = false
): Chip? {
    val chip = Chip(context)
    // Only FLAT swaps in the thin chip drawable; NORMAL or null keep the Chip's default drawable.
    if (chipStyle == ChipStyleTypes.FLAT) {
        val filterChipDrawable = ChipDrawable.createFromAttributes(
            context, null, 0,
            R.style.MaterialComponents_Chip_Thin
        )
        chip.setChipDrawable(filterChipDrawable)
    }
    chip.text = text
    chip.id = id
    // A null or empty colour gives null, so the background is left unchanged; an unparseable
    // colour still produces the fallback colour from generateColorStateList.
    generateColorStateList(colour)?.let {
        chip.chipBackgroundColor = it
        chip.setTextColor(context.resources.getColor(R.color.white))
    }
    // From here on the text is black unless commonDesign is true.
    chip.setTextColor(context.resources.getColor(R.color.black))
    // commonDesign
    if (commonDesign == true) {
        chip.setTextColor(context.resources.getColor(R.color.white))
        chip.textSize = 12f
    }
    // Glide loads the image asynchronously, so the chip is returned before its icon arrives. The
    // image is centre-cropped, its corners are rounded with radius 50 at 100x100, and the person
    // outline icon is used on failure or clear.
    imageUrl?.let {
        val requestOptions = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(50))
        Glide.with(context)
            .load(imageUrl)
            .apply(requestOptions)
            .into(object : CustomTarget<Drawable>(100, 100) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    chip.chipIcon = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    chip.chipIcon = AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_person_outline
                    )
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    chip.chipIcon =
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_person_outline
                        )
                }
            })
    }
    // Backgrounds are applied in this order: colour, then colourStateList, then colourResource.
    // Whichever is applied last wins.
    colourStateList?.let { chip.chipBackgroundColor = it }
    imageResourceId?.let {
        // The !! throws if the drawable resource cannot be loaded.
        val chipIconDrawable = AppCompatResources.getDrawable(context, imageResourceId)!!
        DrawableCompat.setTint(chipIconDrawable, Color.BLACK)
        chip.chipIcon = chipIconDrawable
    }
    colourResource?.let {
        chip.chipBackgroundColor =
            ContextCompat.getColorStateList(
                context,
                it
            )
    }
    if (closeButton == true) {
        chip.isCloseIconVisible = true
    }
    return chip
}

fun createCategoryChip(
    mContext: Context,
    categories: List<CommonStructure>? = emptyList(),
    categoryName: String?
): Chip? {
    // Both sides are normalised, so "Work Items" matches a stored "work_items". A null
    // categoryName is compared as "".
    val category = categories?.firstOrNull {
        removeBeautifulPrint(it.name) == removeBeautifulPrint(categoryName ?: "")
    }
    // No category Chip
    if (category == null) {
        return Chip(mContext).apply {
            text = mContext.getString(R.string.add_a_category)
        }
    }
    return generateChip(
        mContext, addBeautifulPrint(category.description), colourResource = R.color.default_chip_color
    )
}

fun createPriorityChip(
    mContext: Context,
    priorities: List<EnumStructure>? = emptyList(),
    priorityName: String?
): Chip? {
    // Only priorityName is lowercased; spaces are not converted, so "HIGH" matches "high".
    val priority = priorities?.firstOrNull {
        it.name == priorityName?.lowercase()
    }
    // No priority Chip
    if (priority == null) {
        return Chip(mContext).apply {
            text = mContext.getString(R.string.add_a_priority)
        }
    }

    // The background comes from getPriorityColor, which is given the description and
    // default_chip_color. Text is white at 12sp through commonDesign.
    return generateChip(
        mContext, priority.description,
        colourResource = getPriorityColor(
            priority.description,
            R.color.default_chip_color
        ), commonDesign = true
    )
}

// MARK: common functions -------------------------------------------------------------

// Replaces underscores by spaces and set the first letter in capital
fun addBeautifulPrint(text: String): String {
    // Example: "in_progress" becomes "In progress"; only the first character is title-cased.
    return text.replace("_", " ").replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()
        ) else it.toString()
    }
}

// Replaces spaces by underscores and lowercases the result
fun removeBeautifulPrint(text: String): String {
    // Example: "In Progress" becomes "in_progress", so the output of addBeautifulPrint maps back
    // to a lowercase stored name.
    return text.replace(" ", "_").lowercase(Locale.getDefault())
}
