package n5;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import m5.a_2;

public final class RandomProvider extends a_2 {
    @Override
    public final Random a() {
        // Returns the calling thread's own generator. Use it only on that thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
