// Stand-in (stubs/) for OkHttp's Headers.Builder under the name the first commit uses: a list of alternating name, value.
package holder;

import java.util.ArrayList;

public final class ApiHolder {
    public final int kind;
    public final ArrayList<String> list = new ArrayList<>(20);

    public ApiHolder(int kind) {
        this.kind = kind;
    }

    public ApiHolder set(String name, String value) {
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
