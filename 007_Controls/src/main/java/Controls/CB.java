/*
 * A callback receives the caller-chosen id, the control or window that fired, and event data,
 * which may be null.
 */
package Controls;

public interface CB {
  public void callback(int id, Object o, Object data);
}
