/*
 * Unit of work handed to ThreadPoolManager.execute, as LogoutTask is.
 */
package app.callback;

public interface Task {
    void run();
}
