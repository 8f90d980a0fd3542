// Stand-in (stubs/) for the shaded Guava-style singleton immutable list the purchase tap builds.
package collect;

import java.util.AbstractList;

public class SingletonList extends AbstractList<Object> {
    public final Object element;

    public SingletonList(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) throw new IndexOutOfBoundsException("Index: " + index);
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
