/*
 * Rebuilds a zzbj from a SafeParcel-encoded Parcel. It reads field headers until the object's end
 * offset and keeps fields 1, 2 and 5 as strings. Any other field id is skipped.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzbj;

public final class ClientIdentityCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // These are the values used when a field id never appears in the parcel, so no argument passed
    // to the constructor is null.
    String packageName = "";
    String contextAttributionTag = "";
    String moduleId = packageName;
    // validateObjectHeader returns the end offset of the object. Each pass consumes or skips
    // exactly one field, which moves the position toward that offset.
    while (parcel.dataPosition() < validateObjectHeader) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        packageName = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 2) {
        moduleId = SafeParcelReader.createString(parcel, header);
      } else if (fieldId != 5) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        contextAttributionTag = SafeParcelReader.createString(parcel, header);
      }
    }
    // Throws if reading stopped anywhere other than the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // The argument order differs from the field ids: field 5, then field 1, then field 2.
    return new zzbj(contextAttributionTag, packageName, moduleId);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzbj[size];
  }
}
