package location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.PendingIntent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

import java.util.List;

/**
 * Geofencing operations that run through a {@link GoogleApiClient}.
 */
@Deprecated
public interface GeofencingApi {

  /** Adds the geofences defined by the request. */
  @NonNull
  @RequiresPermission(ACCESS_FINE_LOCATION)
  PendingResult<Status> addGeofences(
      @NonNull GoogleApiClient client,
      @NonNull GeofencingRequest geofencingRequest,
      @NonNull PendingIntent pendingIntent);

  /**
   * Adds the given geofences.
   *
   * <p>Requires {@link android.Manifest.permission#ACCESS_FINE_LOCATION}.
   */
  @Deprecated
  @NonNull
  @RequiresPermission(ACCESS_FINE_LOCATION)
  PendingResult<Status> addGeofences(
      @NonNull GoogleApiClient client,
      @NonNull List<Geofence> geofences,
      @NonNull PendingIntent pendingIntent);

  /**
   * Removes the geofences added with the given PendingIntent.
   *
   * @param client The client for calling the service
   * @param pendingIntent The PendingIntent to which the geofences were added.
   */
  @NonNull
  PendingResult<Status> removeGeofences(
      @NonNull GoogleApiClient client,
      @NonNull PendingIntent pendingIntent);

  /**
   * Removes the geofences with the given ids.
   *
   * @param client The client for calling the service
   * @param geofenceIds A list of geofence IDs to remove
   */
  @NonNull
  PendingResult<Status> removeGeofences(
      @NonNull GoogleApiClient client,
      @NonNull List<String> geofenceIds);
}
