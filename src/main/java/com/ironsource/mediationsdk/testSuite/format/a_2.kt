/*
 * Formats a list of arguments into one comma-separated string, quoting strings and writing lists
 * in brackets one level deep. The vararg overload builds such a list from loose items.
 */
package com.ironsource.mediationsdk.testSuite.format

object a_2 {
    @JvmStatic
    fun a(methodArgs: List<Any>): String {
        // For example, a(listOf(1, "x", listOf("y", 2))) gives 1,'x',['y',2]. An empty list gives
        // an empty string, and an empty inner list gives [].
        var methodArgsStr = ""
        methodArgs.forEach {
            methodArgsStr += when (it) {
                is List<*> -> {
                    var tempMethodArgsStr = "["
                    val iterator = it.iterator()
                    iterator.forEach {
                        tempMethodArgsStr += "${if(it is String) "'$it'" else "$it"},"
                    }
                    tempMethodArgsStr.removeSuffix(",") + "]"
                } //iterate through a list and format output
                is String -> "'$it'"
                else -> "$it"
            }
            methodArgsStr += ","
        }

        methodArgsStr = methodArgsStr.removeSuffix(",")
        return methodArgsStr
    }

    @JvmStatic
    fun a(vararg items: Any): List<Any> {
        return listOf(*items)
    }
}
