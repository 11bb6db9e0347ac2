package com.lorsavex.connect.app.core.model.comms

/** Sent on the app bus to set the chat input's text (empty after a send, the message when editing). */
data class ChatResetInput(val text: String)
