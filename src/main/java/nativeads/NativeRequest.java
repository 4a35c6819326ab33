package nativeads;

/** A native ad waiting for its container: load() requests it. */
public interface NativeRequest {
    void load();
}
