// Stands in for the crash reporter's stack trace trimmer (crash reporting service).
package errors;

public class DialogHolder {

    public StackTraceElement[] formatStackTrace(StackTraceElement[] stackTrace) {
        return stackTrace;
    }
}
