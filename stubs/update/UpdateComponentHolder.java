// Stand-in for Google Play's in-app update component holder: the one component, made on first use.
package update;

public final class UpdateComponentHolder {
    public static UpdateComponent component;

    private UpdateComponentHolder() {
    }
}
