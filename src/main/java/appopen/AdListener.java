package appopen;

/** What an app-open placement reports to, by its index. */
public interface AdListener {
    void onAdShown(int index);

    void onAdDismissed(int index);

    void onAdFailed(int index);
}
