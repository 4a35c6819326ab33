// Stands in for a merged per-thread holder of the Kotlin runtime (the shrinker put it under this
// package): kind 10 gives each thread its own java.util.Random.
package com.google.android.gms.common.api.internal

import java.util.Random

class d0_2(private val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = Random()
}
