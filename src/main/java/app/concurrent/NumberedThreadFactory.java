/*
 * Creates threads like a named factory but suffixes each name with a per-factory sequence number,
 * wrapping every task so it runs at default thread priority.
 */
package app.concurrent;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Used to create new Threads with a custom name and number.
 */
@KeepName
public class NumberedThreadFactory implements ThreadFactory {
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final String threadName;
  /**
   * Starts at 0, so a factory named "io" yields "io[0]", then "io[1]", and so on.
   */
  public final AtomicInteger counter = new AtomicInteger();

  @KeepName
  public NumberedThreadFactory(@NonNull String threadName) {
    Preconditions.checkNotNull(threadName, "Name must not be null");
    this.threadName = threadName;
  }

  @NonNull
  @Override
  public final Thread newThread(@NonNull Runnable runnable) {
    final Runnable backgroundPriorityRunnable = new BackgroundPriorityRunnable(runnable, 0);
    final Thread thread = this.defaultFactory.newThread(backgroundPriorityRunnable);
    // getAndIncrement keeps numbers distinct when threads are created concurrently; past
    // Integer.MAX_VALUE the number wraps to negative.
    final int threadNumber = this.counter.getAndIncrement();

    thread.setName(this.threadName + "[" + threadNumber + "]");

    return thread;
  }
}
