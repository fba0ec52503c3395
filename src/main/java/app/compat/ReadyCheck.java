/*
 * Answers whether splash drawing must keep waiting; true keeps frames cancelled.
 */
package app.compat;

public interface ReadyCheck {
   boolean keepWaiting();
}
