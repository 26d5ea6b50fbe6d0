package location;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbj;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Client for the fused location provider.
 */
public class FusedLocationClient extends GoogleApi<Api.ApiOptions.NoOptions> {

  @NonNull
  public static final String KEY_MOCK_LOCATION = "mockLocation";

  @NonNull public static final String KEY_VERTICAL_ACCURACY = "verticalAccuracy";

  /**
   * Creates a client for the fused location provider.
   *
   * @param activity the calling activity.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
  public FusedLocationClient(@NonNull Activity activity) {
    // ApiExceptionMapper turns failed service statuses into exceptions on the returned tasks. The
    // GeofencingClient constructors use DEFAULT_SETTINGS instead.
    super(activity, LocationApi.API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
  }

  /**
   * Creates a client for the fused location provider.
   *
   * @param context the calling context.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
  public FusedLocationClient(@NonNull Context context) {
    super(context, LocationApi.API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
  }

  @NonNull
  public Task<Void> flushLocations() {
    return doWrite(
        TaskApiCall.<zzaz, Void>builder().run(FlushLocationsOperation.INSTANCE).setMethodKey(2422).build());
  }

  /**
   * Returns the most recent location currently available.
   *
   * <p>Requires {@link Manifest.permission#ACCESS_COARSE_LOCATION} or {@link
   * Manifest.permission#ACCESS_FINE_LOCATION}.
   */
  @NonNull
  @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION})
  public Task<Location> getLastLocation() {
    // The attribution tag is read when the call runs on the connected client, not when this method
    // is called.
    return doRead(
        TaskApiCall.<zzaz, Location>builder().run((client, taskCompletionSource)
            -> taskCompletionSource
            .setResult(client.zzz(getContextAttributionTag())))
            .setMethodKey(2414)
            .build());
  }

  /**
   * Returns the current {@link LocationAvailability}.
   */
  @NonNull
  @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION})
  public Task<LocationAvailability> getLocationAvailability() {
    return doRead(TaskApiCall
        .<zzaz, LocationAvailability>builder().run(NetworkUtils.INSTANCE).setMethodKey(2416).build());
  }

  /**
   * Requests a single location with the given priority; the request expires after 30 seconds.
   * Cancelling the token removes the pending update request and cancels the returned task.
   */
  @NonNull
  @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION})
  public Task<Location> getCurrentLocation(int priority,
      @NonNull CancellationToken cancellationToken) {
    // Interval and fastest interval of 0 ask for a fix as soon as one can be produced. The
    // expiration of 30000 ms is the 30 seconds promised in the method doc.
    LocationRequest request = LocationRequest.create();
    request.setPriority(priority);
    request.setInterval(0);
    request.setFastestInterval(0);
    request.setExpirationDuration(30000);
    zzba zzBa = zzba.zza(null, request);
    zzBa.zzd(true);
    zzBa.zzb(10000);

    // This runs once the client is connected. Each run creates its own callback, so cancellation
    // removes only the registration made by that run.
    RemoteCall<zzaz, TaskCompletionSource<Location>> getLastLocationFunction = (client, taskCompletionSource) -> {
      LocationCallback singleUpdateCallback = new SingleUpdateCallback(this, taskCompletionSource);
      if (cancellationToken != null) {
        // Cancelling removes the listener registration, which stops further updates for this
        // one-shot request.
        cancellationToken.onCanceledRequested(() -> removeLocationUpdates(singleUpdateCallback));
      }

      // Updates are delivered on the main looper whatever thread called this method. Method key
      // 2437 keeps this internal registration apart from the 2436 used by the public
      // requestLocationUpdates.
      registerLocationUpdates(zzBa, singleUpdateCallback, Looper.getMainLooper(),
          new LastLocationCallback(taskCompletionSource), 2437
      ).continueWithTask(new CurrentLocationContinuation(taskCompletionSource));
    };

    // setFeatures declares the feature the connected service must support for this read.
    Task<Location> doRead = doRead(
        TaskApiCall
            .<zzaz, Location>builder()
            .run(getLastLocationFunction)
            .setFeatures(FeatureHolder.CURRENT_LOCATION)
            .setMethodKey(2415).build());

    // When a token is given, the caller gets a task bound to that token. Cancelling the token
    // cancels that task even while the remote read is still pending. The read's outcome is passed
    // on through the AppLogger continuation.
    if (cancellationToken != null) {
      TaskCompletionSource<Location> cancellable = new TaskCompletionSource<>(cancellationToken);
      doRead.continueWithTask(new AppLogger(cancellable));
      return cancellable.getTask();
    } else {
      return doRead;
    }
  }

  /**
   * Removes location updates for the specified PendingIntent.
   *
   * @param pendingIntent the PendingIntent the updates were requested with.
   */
  @NonNull
  public Task<Void> removeLocationUpdates(@NonNull PendingIntent pendingIntent) {
    return doWrite(TaskApiCall
        .<zzaz, Void>builder()
        .run(new RemoveUpdatesOperation(pendingIntent))
        .setMethodKey(2418)
        .build());
  }

  /**
   * Requests location updates delivered to the given {@link PendingIntent}.
   *
   * <p>Requires {@link Manifest.permission#ACCESS_COARSE_LOCATION} or {@link
   * Manifest.permission#ACCESS_FINE_LOCATION}.
   *
   * @param locationRequest specified the type of requests.
   * @param pendingIntent to be triggered when the location info is available.
   */
  @NonNull
  @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION})
  public Task<Void> requestLocationUpdates(
      @NonNull LocationRequest locationRequest, @NonNull PendingIntent pendingIntent) {
    zzba request = zzba.zza(null, locationRequest);
    return doWrite(
        TaskApiCall.<zzaz, Void>builder()
            .run(
                (client, taskCompletionSource) -> {
                  PendingIntentCallback callback = new PendingIntentCallback(taskCompletionSource);
                  // The tag is written onto the shared request each time the call runs, so a rerun
                  // overwrites it with the current tag.
                  request.zzc(getContextAttributionTag());
                  client.zzD(request, pendingIntent, callback);
                })
            .setMethodKey(2417)
            .build());
  }

  /**
   * Sets the mock location for the client.
   *
   * <p>Requires {@link Manifest.permission#ACCESS_COARSE_LOCATION} or {@link
   * Manifest.permission#ACCESS_FINE_LOCATION}.
   */
  @NonNull
  @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION})
  public Task<Void> setMockLocation(@NonNull Location location) {
    return doWrite(TaskApiCall
        .<zzaz, Void>builder()
        .run(new SetMockLocationOperation(location))
        .setMethodKey(2421)
        .build());
  }

  /**
   * Turns the mock mode of the client on or off.
   *
   * <p>Requires {@link Manifest.permission#ACCESS_COARSE_LOCATION} or {@link
   * Manifest.permission#ACCESS_FINE_LOCATION}.
   */
  @NonNull
  @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION})
  public Task<Void> setMockMode(boolean mockMode) {
    return doWrite(TaskApiCall
        .<zzaz, Void>builder()
        .run(new SetMockModeOperation(mockMode))
        .setMethodKey(2420)
        .build());
  }

  /**
   * Registers the callback for updates of the request on the given looper; the optional result
   * handler is notified as well.
   */
  public final Task<Void> registerLocationUpdates(
      zzba request,
      LocationCallback locationCallback,
      Looper looper,
      ResultHandler resultHandler,
      int methodKey) {
    // The key is built from the callback and LocationCallback's simple name.
    // removeLocationUpdates(LocationCallback) rebuilds the key from the same two values, so the
    // name must stay identical or removal will not find this listener.
    ListenerHolder<LocationCallback> registrationHolder =
        ListenerHolders.createListenerHolder(
            locationCallback, zzbj.zza(looper), LocationCallback.class.getSimpleName());
    // The same handle is the unregister step and is also passed to RegistrationCallbacks, so both
    // refer to one registration.
    ListenerRegistrationHandle callbackReference = new ListenerRegistration(this, registrationHolder);

    RemoteCall<zzaz, TaskCompletionSource<Void>> call = (client, taskCompletionSource) -> {
      UpdateCallbackWrapper updateCallbackWrapper = new UpdateCallbackWrapper(taskCompletionSource,
          new RegistrationCallbacks(this, callbackReference, locationCallback, resultHandler));
      request.zzc(getContextAttributionTag());
      client.zzB(request, registrationHolder, updateCallbackWrapper);
    };

    // Register and unregister are tied to one holder, so the framework can unregister through the
    // same holder it registered.
    return doRegisterEventListener(
        RegistrationMethods
            .<zzaz, LocationCallback>builder()
            .register(call)
            .unregister(callbackReference)
            .withHolder(registrationHolder)
            .setMethodKey(methodKey)
            .build());
  }

  /**
   * Requests a series of location updates via a {@link LocationCallback}.
   *
   * <p>Requires {@link Manifest.permission#ACCESS_COARSE_LOCATION} or {@link
   * Manifest.permission#ACCESS_FINE_LOCATION}.
   *
   * @param locationRequest specified the type of requests.
   * @param locationCallback to be invoked when changed location are available.
   * @param looper the looper to be used to invoke callbacks.
   */
  @NonNull
  @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION})
  public Task<Void> requestLocationUpdates(
      @NonNull LocationRequest locationRequest,
      @NonNull LocationCallback locationCallback,
      @NonNull Looper looper) {
    // No result handler is passed here; only the caller's callback receives updates.
    return registerLocationUpdates(
        zzba.zza(null, locationRequest), locationCallback, looper, null, 2436);
  }

  /**
   * Removes all location updates for the specified LocationCallback.
   *
   * @param locationCallback is the object to use for location updates.
   * @return Task which fails if the callback could not be unregistered.
   */
  @NonNull
  public Task<Void> removeLocationUpdates(@NonNull LocationCallback locationCallback) {
    // Unregistering yields false when no listener is held under the key. That false is turned into
    // a failed task rather than a successful one.
    return TaskUtil.toVoidTaskThatFailsOnFalse(
        doUnregisterEventListener(
            ListenerHolders.createListenerKey(
                locationCallback, LocationCallback.class.getSimpleName())));
  }
}
