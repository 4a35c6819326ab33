// Stand-in for Firebase Crashlytics' log file: the log lines kept with a crash report.
package logstore;

public interface LogStore {
    void writeToLog(long timestamp, String message);

    String logText();

    void closeLog();

    void deleteLog();
}
