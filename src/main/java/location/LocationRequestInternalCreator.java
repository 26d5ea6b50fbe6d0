/*
 * Decodes a zzbo from a SafeParcel Parcel. It reads two ints (fields 1 and 2) and two longs
 * (fields 3 and 4) in whatever order they appear, skips other ids, and then checks that reading
 * stopped at the object's end.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzbo;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // These defaults are used for missing fields: both longs start at -1 and both ints at 1.
    long firstValue = -1;
    long secondValue = -1;
    int firstCode = 1;
    int secondCode = 1;
    while (parcel.dataPosition() < validateObjectHeader) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      // In the nested negated tests, id 1 goes to the outer else. Inside the if, ids 2 and 3 are
      // matched, every id except 4 is skipped, and id 4 reaches the inner else.
      if (fieldId != 1) {
        if (fieldId == 2) {
          secondCode = SafeParcelReader.readInt(parcel, header);
        } else if (fieldId == 3) {
          firstValue = SafeParcelReader.readLong(parcel, header);
        } else if (fieldId != 4) {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          secondValue = SafeParcelReader.readLong(parcel, header);
        }
      } else {
        firstCode = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // The arguments follow field order 1, 2, 3, 4. For example, a parcel holding only field 3 =
    // 500 gives zzbo(1, 1, 500, -1).
    return new zzbo(firstCode, secondCode, firstValue, secondValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzbo[size];
  }
}
