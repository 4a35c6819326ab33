// Stands in for the media-player library's shaded immutable list factory.
package collect;

public final class FixedList {
    private FixedList() {
    }

    public static ArrayBackedList of(Object... items) {
        for (Object item : items) {
            if (item == null) throw new NullPointerException();
        }
        return new ArrayBackedList(items);
    }
}
