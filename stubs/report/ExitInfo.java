// Stand-in for Firebase Crashlytics' app exit info part.
package report;

public class ExitInfo {
}
