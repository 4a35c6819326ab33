// Stands in for the media-player library's shaded array-backed immutable list.
package collect;

public final class ArrayBackedList {
    public final int size;
    private final Object[] items;

    ArrayBackedList(Object[] items) {
        this.items = items.clone();
        this.size = items.length;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        return items[index];
    }
}
