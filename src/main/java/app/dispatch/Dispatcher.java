/*
 * Contract for receiving an output object with an app instance, and for reporting a delegate
 * descriptor.
 */
package app.dispatch;

import app.navigation.ChildDescriptor;

public interface Dispatcher {
  void accept(core.App app, Object output);
  ChildDescriptor getDelegate();
}
