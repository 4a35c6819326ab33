// Stands in for a merged factory of the components library under its shortened name; kind 9
// builds a library-version value, the version read from the context by the extractor.
package b7

import android.content.Context

class s_2(@JvmField val kind: Int, @JvmField val name: String, @JvmField val extractor: tb.a_2) {
    fun create(context: Context): g8.a_2 = g8.a_2(name, extractor.a(context))
}
