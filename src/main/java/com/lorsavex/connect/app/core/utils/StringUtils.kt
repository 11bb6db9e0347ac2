package com.lorsavex.connect.app.core.utils

import java.util.Locale

/**
 * "CLOCKED_IN" style text with only its first letter upper case, e.g. "HELLO" gives "Hello".
 */
fun String.camelCase(): String {
    return lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() }
}

/**
 * With defaults, "HELLO WORLD" becomes "Hello World".
 */
fun camelCase(string: String, delimiter: String = " ", separator: String = " "): String {
    return string.split(delimiter).joinToString(separator = separator) {
        it.lowercase(Locale.ROOT).replaceFirstChar { char -> char.titlecase() }
    }
}

fun String.beautifulPrint(): String {
    val array =
        this.lowercase(Locale.getDefault()).split("_").map { it.capitalize(Locale.getDefault()) }
    return array.joinToString(" ")
}

fun capitalizeFirstLetter(input: String?): String? {
    if (input.isNullOrEmpty()) {
        return input
    }

    // Underscores become spaces after casing, e.g. "IN_PROGRESS" becomes "In progress".
    val firstChar = input.substring(0, 1).uppercase()
    val remainingChars = input.substring(1).lowercase()
    return (firstChar + remainingChars).replace("_", " ")
}

fun String.toCamelCase(): String =
    split(" ").joinToString(separator = "") { it.capitalize() }

/** The first letters of the first two words, upper case: "john smith" gives "JS"; null gives "". */
fun String?.getInitials(): String =
    this.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.first().uppercase() }

/**
 * The name without its second surname: "Ana Lopez Garcia" gives "Ana Lopez"; two words or fewer
 * stay as they are.
 */
fun String?.getNameWithoutSecondLastName(): String {
    val words = this.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return (if (words.size > 2) words.dropLast(1) else words).joinToString(" ")
}

/** The initials of the first name and the first surname: "Ana Lopez Garcia" gives "AL". */
fun String?.getInitialsOfFirstLastNames(): String = getNameWithoutSecondLastName().getInitials()
