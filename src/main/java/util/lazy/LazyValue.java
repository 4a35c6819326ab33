package util.lazy;

/**
 * Value holder exposing its value and whether it has been initialized.
 */
public interface LazyValue {
    Object getValue();

    boolean isInitialized();
}
