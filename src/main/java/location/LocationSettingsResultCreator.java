/*
 * Decodes a LocationSettingsResult from a SafeParcel Parcel. It reads a Status from field 1 and a
 * LocationSettingsStates from field 2, each through its own CREATOR, and skips every other id
 * before checking that reading ended at the object's end.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // Both stay null when their field is absent, so the result built below can hold a null status
    // or null states.
    Status status = null;
    LocationSettingsStates locationSettingsStates = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        status = SafeParcelReader.createParcelable(parcel, header,
            Status.CREATOR);
      } else if (fieldId != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        locationSettingsStates = SafeParcelReader.createParcelable(
            parcel, header, LocationSettingsStates.CREATOR);
      }
    }
    // Fails if the parse stopped short of, or past, the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new LocationSettingsResult(status, locationSettingsStates);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationSettingsResult[size];
  }
}
