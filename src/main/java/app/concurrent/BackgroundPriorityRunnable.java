package app.concurrent;

import android.os.Process;

/**
 * Runs the wrapped task at the default thread priority.
 */
public final class BackgroundPriorityRunnable implements Runnable {
  public final Runnable delegate;

  public BackgroundPriorityRunnable(Runnable delegate, int i) {
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    // Set on the running thread before the task, so the task never inherits the creator's
    // priority.
    Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
    this.delegate.run();
  }
}
