// Stands in for the crash reporter's stack-trace trimming strategy (renamed): shortens a long
// trace before it is reported.
package stacktrace

interface StackTraceTrimmer {
    fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?>
}
