// Stand-in for Firebase Crashlytics' report session part.
package report;

public class ReportSession {
}
