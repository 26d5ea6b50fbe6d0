/*
 * Decodes a zzbq from a SafeParcel Parcel: field 1 as a string list, field 2 as a PendingIntent
 * read through its CREATOR, and field 3 as a string. Other field ids are skipped, so unknown data
 * does not stop the parse.
 */
package location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzbq;

import java.util.ArrayList;

public final class GeofencingRemovalRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // pendingIntent and list stay null when their fields are absent.
    PendingIntent pendingIntent = null;
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String text = "";
    ArrayList<String> list = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        list = SafeParcelReader.createStringList(parcel, header);
      } else if (fieldId == 2) {
        pendingIntent = SafeParcelReader.createParcelable(
            parcel, header, PendingIntent.CREATOR);
      } else if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        text = SafeParcelReader.createString(parcel, header);
      }
    }
    // Fails if the read position does not end exactly at the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zzbq(list, pendingIntent, text);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzbq[size];
  }
}
