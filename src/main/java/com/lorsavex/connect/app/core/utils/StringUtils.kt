package com.lorsavex.connect.app.core.utils

import java.util.Locale

/**
 * The receiver string is ignored; only the argument is converted.
 */
fun String.camelCase(string: String): String {
    return string.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() }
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
    val firstChar = input.substring(0, 1).toUpperCase()
    val remainingChars = input.substring(1).toLowerCase()
    return (firstChar + remainingChars).replace("_", " ")
}

fun String.toCamelCase(): String =
    split(" ").joinToString(separator = "") { it.capitalize() }
