/*
 * Groups the link and find use cases into one object so callers can take both together.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case

data class NfcUseCases(
    val linkTag: LinkTagUseCase,
    val findTag: FindTagUseCase
)
