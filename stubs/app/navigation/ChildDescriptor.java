// Stand-in (stubs/) for the descriptor type Dispatcher exposes as its delegate.
package app.navigation;

public interface ChildDescriptor {
}
