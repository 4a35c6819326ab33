// Stands in for material Chip's internal checked-change relay under its shrunk name g. The served
// Chip keeps that listener private and already relays checked changes to it itself, so there is no
// listener to hand on to from outside: g reads none.
package com.google.android.material.chip

import android.widget.CompoundButton

val Chip.g: CompoundButton.OnCheckedChangeListener?
    get() = null
