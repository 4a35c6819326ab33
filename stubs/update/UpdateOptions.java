// Stand-in for Google Play's in-app update options: the update type a flow is asked for
// (0 flexible, 1 immediate).
package update;

public final class UpdateOptions {
    public final int type;

    private UpdateOptions(int type) {
        this.type = type;
    }

    public static UpdateOptions forType(int type) {
        return new UpdateOptions(type);
    }
}
