package com.lorsavex.connect.app.core.utils

/** Sent on the app bus when a list should scroll to its last item (e.g. after a comment is sent). */
class ScrollToBottomEvent
