/*
 * Rebuilds a SignInConfiguration from a parcel written in the SafeParcel layout, reading field 2
 * as a string and field 5 as GoogleSignInOptions.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        final int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String stringValue = null;
        GoogleSignInOptions googleSignInOptions = null;
        // Reads field headers until the end offset returned by validateObjectHeader; unknown ids
        // are skipped, and a missing field stays null in the result.
        while (parcel.dataPosition() < validateObjectHeader) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    googleSignInOptions = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SignInConfiguration(stringValue, googleSignInOptions);
    }

    /**
     * Array factory Parcelable needs; every slot starts as null.
     */
    public final Object[] newArray(final int n) {
        return new SignInConfiguration[n];
    }
}
