package com.lorsavex.connect.app.core.model

import com.lorsavex.connect.app.graphql.type.ClockMessageKind

/**
 * A message shown in the clock-in slider: plain text, or a question with options (kind tells which)
 * that the user answers by id.
 */
data class AlkSliderMessage(
    val id: String,
    val message: String,
    val subText: String? = null,
    val options: List<AlkSliderOption>? = null,
    val kind: ClockMessageKind? = null,
)

/** One answer of a slider message, shown in nOrder order. */
data class AlkSliderOption(
    val id: String,
    val nOrder: Int,
    val option: String,
)
