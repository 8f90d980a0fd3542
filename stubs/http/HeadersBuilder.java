// Stand-in (stubs/) for OkHttp's Headers.Builder: a list of alternating name, value.
package http;

import java.util.ArrayList;

/**
 * Unlike the library, set() rejects no illegal header characters; Headers.of in
 * RequestBuilder.build() checks them later.
 */
public final class HeadersBuilder {
    public final int kind;
    public final ArrayList<String> list = new ArrayList<>(20);

    public HeadersBuilder(int kind) {
        this.kind = kind;
    }

    public HeadersBuilder set(String name, String value) {
        for (int i = list.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(list.get(i))) {
                list.remove(i + 1);
                list.remove(i);
            }
        }
        list.add(name);
        list.add(value.trim());
        return this;
    }
}
