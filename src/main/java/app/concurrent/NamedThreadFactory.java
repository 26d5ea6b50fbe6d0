/*
 * Creates threads from the platform default factory, wrapping each task so it first resets the
 * thread to default priority, and gives every thread the same fixed name.
 */
package app.concurrent;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Used to create new Threads with a custom name.
 */
@KeepName
public class NamedThreadFactory implements ThreadFactory {
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final String threadName;

  @KeepName
  public NamedThreadFactory(@NonNull String threadName) {
    // A null name fails at construction, not on the first newThread call.
    Preconditions.checkNotNull(threadName, "Name must not be null");
    this.threadName = threadName;
  }

  @NonNull
  @Override
  public final Thread newThread(@NonNull Runnable runnable) {
    final Runnable backgroundPriorityRunnable = new BackgroundPriorityRunnable(runnable, 0);
    final Thread thread = this.defaultFactory.newThread(backgroundPriorityRunnable);

    // Threads from one factory all share this exact name.
    thread.setName(this.threadName);

    return thread;
  }
}
