// Stand-in for Firebase Crashlytics' report payload part.
package report;

public class ReportPayload {
}
