/*
 * Supplies Kotlin's platform random source by returning the calling thread's ThreadLocalRandom on
 * every getImpl call.
 */
package n5;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class RandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
