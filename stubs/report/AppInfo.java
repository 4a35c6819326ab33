// Stand-in for Firebase Crashlytics' report: the app and build a crash report is about.
package report;

public final class AppInfo {
    public final String sdkVersion;
    public final String gmpAppId;
    public final Integer platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    public final String appQualitySessionId;
    public final ReportSession session;
    public final ReportPayload ndkPayload;
    public final ExitInfo appExitInfo;

    /**
     * Accepts null for every field, whereas the library's report builder refuses to build without
     * its required fields.
     */
    public AppInfo(String sdkVersion, String gmpAppId, Integer platform, String installationUuid, String buildVersion, String displayVersion, String appQualitySessionId, ReportSession session, ReportPayload ndkPayload, ExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.appQualitySessionId = appQualitySessionId;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }
}
