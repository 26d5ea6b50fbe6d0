/*
 * Adapts a Looper to Executor: execute posts each command to a handler made from the given looper
 * instead of running it inline.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.common.zzi;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;

import java.util.concurrent.Executor;

/**
 * Executes tasks on the thread of the given Looper.
 */
@KeepName
public class MainThreadExecutor implements Executor {
  public final Handler handler;

  @KeepName
  public MainThreadExecutor(@NonNull Looper looper) {
    this.handler = new zzi(looper);
  }

  @Override
  public final void execute(@NonNull Runnable command) {
    // The boolean from post is ignored, so a rejected task is dropped silently.
    this.handler.post(command);
  }
}
