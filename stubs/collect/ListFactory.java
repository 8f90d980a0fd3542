// Stand-in (stubs/) for the shaded Guava-style ImmutableList.of(element).
package collect;

public final class ListFactory {
    public static SingletonList single(Object element) {
        return new SingletonList(element);
    }
}
