// Stands in for an ad SDK's small value class (obfuscated name kept), made through its
// default-arguments constructor: the last argument marks which of the first three were left at
// their defaults (0 and null, as passed).
package com.ironsource.environment.e

class e_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val defaultMask: Int)
