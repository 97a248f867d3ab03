/*
 * Random integers from one shared generator.
 */
package util;

import java.util.Random;

public final class RandomUtils {

    public static final Random random = new Random();

    // Both bounds are included.
    public static int randomInt(int min, int max) {
        // With min 2 and max 5, nextInt(4) gives 0 to 3, so the result is 2 to 5.
        return min + random.nextInt(max - min + 1);
    }
}
