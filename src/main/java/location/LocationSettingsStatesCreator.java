/*
 * Decodes a LocationSettingsStates from a SafeParcel Parcel. Fields 1 through 6 each hold one
 * boolean, read by a switch on the field id, and other ids are skipped. The six values are passed
 * to the constructor in field-id order.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // All six flags default to false, so a missing field reads as false. For example, a parcel
    // holding only field 4 = true gives (false, false, false, true, false, false).
    boolean firstState = false;
    boolean secondState = false;
    boolean thirdState = false;
    boolean fourthState = false;
    boolean fifthState = false;
    boolean sixthState = false;
    while (parcel.dataPosition() < validateObjectHeader) {
      int header = SafeParcelReader.readHeader(parcel);
      // Each case reads exactly its own field's payload. The break stops it falling through into
      // the next case's read.
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          firstState = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          secondState = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          thirdState = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          fourthState = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          fifthState = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 6:
          sixthState = SafeParcelReader.readBoolean(parcel, header);
          break;
        // Skipping the payload moves the position past fields that have no case, so the loop can
        // still reach the end offset.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws unless the read position ends exactly at the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new LocationSettingsStates(firstState, secondState, thirdState, fourthState, fifthState,
        sixthState);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationSettingsStates[size];
  }
}
