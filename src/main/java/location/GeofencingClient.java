package location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * Client for adding and removing geofences.
 */
public class GeofencingClient extends GoogleApi<Api.ApiOptions.NoOptions> {

  /**
   * Constant 0 for calls that take flags.
   */
  public static final int NO_FLAGS = 0;

  /** Creates a client for the geofencing API. */
  public GeofencingClient(@NonNull Context context) {
    // DEFAULT_SETTINGS is used here, unlike the ApiExceptionMapper given to FusedLocationClient.
    super(
        context,
        LocationApi.API,
        Api.ApiOptions.NO_OPTIONS,
        GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  /**
   * Creates a client for the geofencing API.
   *
   * @param activity the calling activity.
   */
  public GeofencingClient(@NonNull Activity activity) {
    super(
        activity,
        LocationApi.API,
        Api.ApiOptions.NO_OPTIONS,
        GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  /**
   * Adds the geofences defined by the {@link GeofencingRequest}, tagged with the client's context
   * attribution tag.
   *
   * <p>Requires {@link android.Manifest.permission#ACCESS_FINE_LOCATION}.
   */
  @NonNull
  @RequiresPermission(ACCESS_FINE_LOCATION)
  public Task<Void> addGeofences(
      @NonNull GeofencingRequest geofencingRequest,
      @NonNull PendingIntent pendingIntent) {
    // The attribution tag is applied when addGeofences is called, before the write is queued.
    // FusedLocationClient applies it later, when each call runs.
    GeofencingRequest request = geofencingRequest.zza(getContextAttributionTag());
    return doWrite(
        TaskApiCall.<zzaz, Void>builder().run(new AddGeofencesOperation(request,pendingIntent))
            .setMethodKey(2424).build());
  }

  /**
   * Removes all geofences associated with the provided {@code PendingIntent}.
   */
  @NonNull
  public Task<Void> removeGeofences(@NonNull PendingIntent pendingIntent) {
    // Removal by intent removes every geofence registered with that PendingIntent.
    return doWrite(
        TaskApiCall.<zzaz, Void>builder().run(new RemoveGeofencesByIntentOperation(pendingIntent))
            .setMethodKey(2425).build());
  }

  /**
   * Removes geofences associated with the provided {@code geofenceIds}.
   */
  @NonNull
  public Task<Void> removeGeofences(@NonNull List<String> geofenceIds) {
    return doWrite(
        TaskApiCall.<zzaz, Void>builder().run(new RemoveGeofencesByIdOperation(geofenceIds))
            .setMethodKey(2425).build());
  }
}
