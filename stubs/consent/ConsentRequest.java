// Stand-in (stubs/) for the UMP consent SDK's ConsentRequestParameters under the name the first commit uses: no settings.
package consent;

public class ConsentRequest {
}
