package com.evvebex

import android.content.Context
import android.widget.TextView

/** The app's text view, and the base of its text rows. */
open class WaTextView(context: Context) : TextView(context)
