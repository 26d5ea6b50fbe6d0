/*
 * Rebuilds a LocationSettingsRequest from a SafeParcel Parcel. Field 1 is a typed list of
 * LocationRequest, fields 2 and 3 are booleans, and field 5 is a nested zzbj read through
 * zzbj.CREATOR. Field 4 and any other id are skipped.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzbj;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // The list and clientIdentity stay null when fields 1 and 5 are absent. Both options default
    // to false.
    ArrayList list = null;
    zzbj clientIdentity = null;
    boolean firstOption = false;
    boolean secondOption = false;
    while (parcel.dataPosition()
        < validateObjectHeader) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        list = SafeParcelReader.createTypedList(parcel, header,
            LocationRequest.CREATOR);
      } else if (fieldId == 2) {
        firstOption = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 3) {
        secondOption = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId != 5) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        clientIdentity = SafeParcelReader.createParcelable(parcel,
            header, zzbj.CREATOR);
      }
    }
    // Throws unless the read position lands exactly on the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // The constructor takes fields in the order 1, 2, 3, 5.
    return new LocationSettingsRequest(list, firstOption, secondOption, clientIdentity);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationSettingsRequest[size];
  }
}
