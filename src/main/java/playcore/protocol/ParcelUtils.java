/*
 * Reads an optional Bundle from a Parcel, using the presence marker the proxies write before each
 * Bundle.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final int defaultFlags = 0;

    static {
        ParcelUtils.class.getClassLoader();
    }

    public static Parcelable readParcelable(Parcel source) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A marker of 0 means null. Any other value, such as the 1 the proxies write, means a
        // Bundle follows.
        if (source.readInt() == 0) {
            return null;
        } else {
            return creator.createFromParcel(source);
        }
    }
}
