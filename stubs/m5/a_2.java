// Stand-in (stubs/) for Kotlin's AbstractPlatformRandom under the shrunk name RandomProvider uses: a() is getImpl().
package m5;

import java.util.Random;

public abstract class a_2 {
    public abstract Random a();
}
