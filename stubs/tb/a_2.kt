// Stands in for the components library's version extractor under its shortened name: reads a
// library's version from the context.
package tb

import android.content.Context

interface a_2 {
    fun a(context: Context): String
}
