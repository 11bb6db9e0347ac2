/*
 * Rows slide left while ItemTouchHelper drives the swipe. On every swipe frame, onChildDraw asks
 * the subclass for that row's buttons, paints them in the uncovered gap and clamps the slide to
 * their total width. onSwiped records the open row in swipedPosition. The drawn buttons go into
 * the shared buttons list, and the touch listener hit-tests that list when a finger lifts.
 * closeSwipedRow resets both pieces of state and has the adapter rebind the row.
 */
package com.lorsavex.connect.app.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row to the left uncovers the buttons that instantiateUnderlayButton gives for it; a tap
 * on one runs its listener with the row's position, and any other tap closes the row again.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class SwipeHelper(
    context: Context?,
    private val recyclerView: RecyclerView,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Each button is 80 dp wide. At density 2.0 that is 160 px, so a row with two buttons slides
     * at most 320 px.
     */
    private val buttonWidth = 80 * (context ?: recyclerView.context).resources.displayMetrics.density
    /**
     * -1 means no row is open.
     */
    private var swipedPosition = -1
    private val buttons = mutableListOf<UnderlayButton>()
    /**
     * Built from this callback here and attached in init, so swiping works as soon as the helper
     * is constructed.
     */
    private val itemTouchHelper = ItemTouchHelper(this)

    init {
        // Only an ACTION_UP while a row is open is handled. Returning true consumes the tap when a
        // button was hit; otherwise the event goes on to the RecyclerView.
        recyclerView.setOnTouchListener { _, event ->
            if (swipedPosition >= 0 && event.action == MotionEvent.ACTION_UP) {
                val hit = buttons.firstOrNull { it.onClick(event.x, event.y, swipedPosition) }
                // Any lift closes the open row, hit or not. The row stays open only when no
                // buttons have been stored for it yet.
                if (hit != null || buttons.isNotEmpty()) closeSwipedRow()
                hit != null
            } else false
        }
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    abstract fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    )

    /**
     * State is reset before notifying, and notifyItemChanged makes the adapter rebind that row.
     */
    private fun closeSwipedRow() {
        val position = swipedPosition
        swipedPosition = -1
        buttons.clear()
        if (position >= 0) recyclerView.adapter?.notifyItemChanged(position)
    }

    /**
     * Drag directions are 0, so moves are always refused.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.absoluteAdapterPosition
        // Opening a different row rebinds the row that was open before, then the new row becomes
        // swipedPosition.
        if (swipedPosition != position && swipedPosition >= 0) recyclerView.adapter?.notifyItemChanged(swipedPosition)
        swipedPosition = position
    }

    /**
     * A swipe counts once the row is dragged past half its width.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var translationX = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val rowButtons = mutableListOf<UnderlayButton>()
            instantiateUnderlayButton(viewHolder, rowButtons)
            val maxWidth = -buttonWidth * rowButtons.size
            // Clamps the slide so the row never passes the buttons' total width: dX -500 with two
            // 160 px buttons gives -320. With no buttons, maxWidth is 0 and the row cannot move
            // left.
            translationX = maxOf(dX, maxWidth)
            val itemView = viewHolder.itemView
            var right = itemView.right.toFloat()
            // The gap is shared evenly, so buttons grow as the row opens: at -200 px two buttons
            // get 100 px each. coerceAtLeast(1) avoids dividing by zero.
            val width = -translationX / rowButtons.size.coerceAtLeast(1)
            // Laid out from the right edge, so the list's last button sits rightmost and its first
            // button sits leftmost.
            for (button in rowButtons.reversed()) {
                button.draw(c, RectF(right - width, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
                right -= width
            }
            // Buttons are kept for hit-testing when this is the open row or the finger has lifted.
            // Each one remembers the rect it was last drawn in.
            if (viewHolder.absoluteAdapterPosition == swipedPosition || !isCurrentlyActive) {
                buttons.clear()
                buttons.addAll(rowButtons)
            }
        }
        // The clamped translation is passed on, so the row stops at the buttons' edge.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    /** One button under a row: its label, its background colour and what a tap does. */
    class UnderlayButton(
        private val text: String,
        private val color: Int,
        private val clickListener: (Int) -> Unit,
    ) {
        /**
         * Set by draw. It stays null until the button is drawn, and until then onClick never
         * matches.
         */
        private var area: RectF? = null

        fun draw(canvas: Canvas, rect: RectF) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            canvas.drawRect(rect, paint)
            paint.color = Color.WHITE
            // Text is a fifth of the rect's height. The descent/ascent offset below centres the
            // glyphs vertically.
            paint.textSize = rect.height() / 5
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
            area = rect
        }

        fun onClick(x: Float, y: Float, position: Int): Boolean {
            // Touch coordinates are compared with the rect from the last draw, which was laid out
            // from the item view's edges.
            if (area?.contains(x, y) != true) return false
            clickListener(position)
            return true
        }
    }
}
