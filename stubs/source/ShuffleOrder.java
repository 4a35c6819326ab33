// Stands in for the media-player library's default shuffle order: a random permutation of the
// playlist indices.
package source;

import java.util.Random;

public final class ShuffleOrder {
    public final int[] indices;
    public final Random random;

    public ShuffleOrder(int[] indices, Random random) {
        this.indices = indices;
        this.random = random;
    }

    /** Inserts count new indices (0 to count-1) at random places and shifts the old ones up. */
    public ShuffleOrder cloneAndInsert(int count) {
        int[] result = new int[indices.length + count];
        int[] insertAt = new int[count];
        int[] newValues = new int[count];
        for (int i = 0; i < count; i++) {
            insertAt[i] = random.nextInt(indices.length + 1);
            int swap = random.nextInt(i + 1);
            newValues[i] = newValues[swap];
            newValues[swap] = i;
        }
        java.util.Arrays.sort(insertAt);
        int old = 0;
        int added = 0;
        for (int i = 0; i < result.length; i++) {
            if (added < count && old == insertAt[added]) {
                result[i] = newValues[added++];
            } else {
                result[i] = indices[old++] + count;
            }
        }
        return new ShuffleOrder(result, new Random(random.nextLong()));
    }
}
