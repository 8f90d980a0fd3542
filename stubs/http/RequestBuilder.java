// Stand-in (stubs/) for OkHttp's Request.Builder under the name the first commit uses: hands on to okhttp3.Request.Builder.
package binding;

import holder.ApiHolder;
import http.Request;

public final class DialogTipBinding {
    public final okhttp3.Request.Builder raw;
    public final ApiHolder headers = new ApiHolder(26);

    public DialogTipBinding(okhttp3.Request request) {
        raw = request.newBuilder();
        for (int i = 0; i < request.headers().size(); i++) {
            headers.list.add(request.headers().name(i));
            headers.list.add(request.headers().value(i));
        }
    }

    public Request build() {
        return new Request(raw.headers(okhttp3.Headers.of(headers.list.toArray(new String[0]))).build());
    }
}
