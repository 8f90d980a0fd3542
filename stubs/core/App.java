// Stand-in (stubs/) for the app type Dispatcher accepts.
package core;

public class App {
}
