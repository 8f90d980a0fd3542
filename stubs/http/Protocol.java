// Stand-in (stubs/) for OkHttp's Protocol under the name the first commit uses.
package http;

public enum Protocol {
    HTTP_1_1
}
