/*
 * Wraps a text field and an add-mention button in one layout, and shows mentioned users as chip
 * images inside the text. Each mention is stored in the text as a ten-character marker, the first
 * name, and the same marker again, all covered by an ImageSpan that draws a ChipDrawable.
 * chipUsers links each chip drawable back to its User. The button and addMention reach the host
 * through openMentionPicker and closeMentionPicker, and addMention rebuilds every existing chip
 * from its markers each time it runs.
 */
package com.lorsavex.connect.app.ui.legacy.view.inputs

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import java.util.WeakHashMap

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.textfield.TextInputEditText

class MentionsEditText : RelativeLayout {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Marker made of ten carriage returns, placed on both sides of each name; the 20 used in span
     * lengths is these two markers together.
     */
    private var scapeCharacters: String = "\r\r\r\r\r\r\r\r\r\r"

    /**
     * Users in the same order as the chips in the text; chip rebuilding pairs the n-th marker pair
     * with the n-th entry here.
     */
    private var userMentionsArray: MutableList<User> = ArrayList()

    /**
     * Weak keys let an entry disappear once its chip drawable is no longer referenced, so lookups
     * recover only chips that are still alive.
     */
    private val chipUsers: MutableMap<Drawable, User> = WeakHashMap()

    /**
     * Reads substr as a regular expression and returns the start offset of each non-overlapping
     * match, or an empty list when text is null.
     */
    private fun indexesOf(text: String?, substr: String, ignoreCase: Boolean = true): List<Int> {
        return text?.let {
            val substring = if (ignoreCase) substr.toRegex(RegexOption.IGNORE_CASE) else substr
                .toRegex()
            substring.findAll(it)
                .map { match -> match.range.first }
                .toList()
        } ?: emptyList()
    }

    /**
     * addMention dereferences the button and field with !!, so it relies on both being bound here.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.edit_text_with_mentions, this, true)

        addMentionsButton = findViewById<View>(R.id.add_mention_button) as MaterialButton
        editTextField = findViewById<View>(R.id.edit_text) as TextInputEditText

        // Asks the host to open the picker with an empty query at the current cursor.
        addMentionsButton!!.setOnClickListener {
            openMentionPicker?.invoke("", editTextField!!.selectionStart)
        }
    }

    private fun isNearestTag(tagsIndexes: List<Int>, position: Int, index: Int): Boolean {
        return tagsIndexes[index + 1] == position - 10
    }

    private var addMentionsButton: MaterialButton? = null
    var editTextField: TextInputEditText? = null

    /**
     * Cuts out the word typed before the cursor, rebuilds the existing chips because setText drops
     * all spans, then inserts the new chip at insertPosition minus that word's length, so
     * insertPosition must be at least the word's length.
     */
    fun addMention(user: User?, insertPosition: Int) {
        // Reads the chips in text order and maps each drawable to its user; drawables missing from
        // chipUsers are skipped.
        editTextField!!.text?.let { t ->
            userMentionsArray = t.getSpans(0, t.length, ImageSpan::class.java)
                .sortedBy { t.getSpanStart(it) }.mapNotNull { chipUsers[it.drawable] }.toMutableList()
        }
        userMentionsArray.add(user!!)
        val editCursorPosition = editTextField!!.selectionStart
        val cursorTagToOpen =
            editTextField!!.text?.subSequence(0, editCursorPosition)
                ?.toString()?.split(
                " ")?.last()!!
        // A nonempty word closes the picker; an empty word reopens it, and removing '@' from an
        // empty word leaves an empty query.
        if (cursorTagToOpen != "") {
            closeMentionPicker!!()
        } else {
            openMentionPicker!!(editTextField!!.text?.subSequence(0, editCursorPosition)
                ?.toString()?.split(" ")?.last()!!.replaceFirst("@", ""),
                insertPosition
            )
        }

        val htmlText: String = editTextField!!.text?.subSequence(0, editCursorPosition)
            ?.toString()?.split(" ")?.last()!!

        // Example: text "hi @an" with the cursor at 6 gives the word "@an" of 3 characters,
        // leaving "hi " plus whatever followed the cursor.
        editTextField!!.setText(
            editTextField!!.text?.subSequence(0, editCursorPosition - htmlText.length)?.toString()!!
                    + editTextField!!.text?.subSequence(
                    editCursorPosition,
                    editTextField!!.text!!.length
                )?.toString()!!
        )

        // Rebuild the mention chips already in the text, if any
        val allTextValue: String = editTextField!!.text.toString()

        // Markers come in pairs per chip, so indexes i and i+1 bound one name.
        val tagsIndexes = indexesOf(allTextValue, scapeCharacters, false)
        var everySecondCount = 0
        if (tagsIndexes.isNotEmpty()) {
            val text = editTextField!!.text
            editTextField!!.setText(text?.subSequence(0, tagsIndexes[0])?.toString())
            // Example: "hi " + M + "Bo" + M + " and " + M + "Al" + M + "!" gives indexes [3, 15,
            // 30, 42]; step i=0 rebuilds "Bo" and appends " and ", step i=2 rebuilds "Al", and the
            // tail appends "!".
            for (i in 0..(tagsIndexes.size - 2) step 2) {
                everySecondCount++
                val userName =
                    text!!.subSequence(tagsIndexes[i], tagsIndexes[i + 1]).toString()
                        .replace(scapeCharacters, "")
                val chip = ChipDrawable.createFromResource(context, R.xml.chip)
                chip.text = userName.subSequence(0, userName.length)
                chip.setBounds(0, 0, chip.intrinsicWidth, chip.intrinsicHeight)
                // Users are matched by position, so there must be no more marker pairs than
                // entries in userMentionsArray.
                chipUsers[chip] = userMentionsArray[everySecondCount - 1]
                loadChipIcon(userMentionsArray[everySecondCount - 1], chip)

                val imageSpan = ImageSpan(chip)
                val requestSpan = SpannableString(scapeCharacters + userName + scapeCharacters)
                // The image covers both markers and the name, so the whole run draws as one chip.
                requestSpan.setSpan(
                    imageSpan,
                    0,
                    userName.length + 20,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                requestSpan.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                        }
                    },
                    0,
                    6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                editTextField!!.text?.append(requestSpan)
                // Appends the text between this chip and the next, from the closing marker through
                // the next opening marker, with the markers removed.
                if (tagsIndexes.size > i + 2) {
                    editTextField!!.text?.append(
                        text.subSequence(tagsIndexes[i + 1],
                            tagsIndexes[i + 2] + 10).toString().replace(scapeCharacters, "")
                    )
                }
            }
            // Appends everything after the last closing marker.
            editTextField!!.text?.append(
                text?.subSequence(tagsIndexes.last(),
                    text.length)?.toString()?.replace(scapeCharacters, "")
            )
            editTextField!!.setSelection(editTextField!!.text!!.length)
        }

        // The first name will be the first name in the full name.
        var fullName = user.profile?.firstName!!
        // Example: a first name of "Ann Marie" becomes "Ann".
        fullName = fullName.split(" ")[0]

        val chip = ChipDrawable.createFromResource(context, R.xml.chip)
        chip.text = fullName.subSequence(0, fullName.length)
        chip.setBounds(0, 0, chip.intrinsicWidth, chip.intrinsicHeight)
        chipUsers[chip] = user
        loadChipIcon(user, chip)

        val imageSpan = ImageSpan(chip)
        // With "Ann" the run is 10 + 3 + 10 = 23 characters, which matches fullName.length + 20.
        val requestSpan = SpannableString(scapeCharacters + fullName + scapeCharacters)
        requestSpan.setSpan(
            imageSpan,
            0,
            fullName.length + 20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The click span covers the first six marker characters.
        requestSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Finds the chip by its image span's current position and deletes it; a
                    // negative start means the span is no longer in the text.
                    val fieldText = editTextField!!.text!!
                    val start = fieldText.getSpanStart(imageSpan)
                    if (start >= 0) fieldText.delete(start, fieldText.getSpanEnd(imageSpan))
                }
            },
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        editTextField!!.movementMethod = LinkMovementMethod.getInstance()
        // The insert point is shifted back by the removed word's length.
        editTextField!!.text?.insert(insertPosition - htmlText.length, requestSpan)
    }

    /**
     * Loads the avatar thumbnail into a 100 by 100 target, center-cropped with corners rounded at
     * 50, and sets it as the chip icon. If the load fails or is cleared, the icon becomes a
     * white-tinted person outline. Without a thumbnail, the chip's icon is left unchanged.
     */
    fun loadChipIcon(user: User, chip: ChipDrawable) {
        if (user.profile?.avatar?.thumb != null) {
            var requestOptions = RequestOptions()
            requestOptions = requestOptions.transforms(
                CenterCrop(),
                RoundedCorners(50)
            )

            Glide.with(context)
                .load(user.profile?.avatar?.thumb)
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
                        chip.chipIconTint = ContextCompat.getColorStateList(context, R.color.white)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        chip.chipIcon = AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_person_outline
                        )
                        chip.chipIconTint = ContextCompat.getColorStateList(context, R.color.white)
                    }
                })

        }
    }

    /**
     * Receives a query and a position; addMention invokes it with !! when the word before the
     * cursor is empty, so it must be set before that happens.
     */
    var openMentionPicker: ((String, Int) -> Unit)? =
        null // This will be a function pointer that you can set

    /**
     * addMention invokes this with !! whenever the word before the cursor is nonempty.
     */
    var closeMentionPicker: (() -> Unit)? = null // This will be a function pointer that you can set
}
