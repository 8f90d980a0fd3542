// Stand-in (stubs/) for Material Components' shape path listener state under the name RoundedShapePath uses: flags and per-corner/per-edge snapshots.
package shape;

import java.util.BitSet;

public final class ShapeState {
    public final BitSet flags = new BitSet(8);
    public final ShapePathSnapshot[] cornerSnapshots = new ShapePathSnapshot[4];
    public final ShapePathSnapshot[] edgeSnapshots = new ShapePathSnapshot[4];
}
