/*
 * Parcelable pair of strings written in the safe-parcel layout; StringPairCreator reads it back by
 * field number.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends safeparcel.SafeParcelableBase {
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
    public final String first;
    public final String second;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields 1 and 2 are written between beginObject and endObject, and endObject takes the
        // start position that beginObject returned.
        int start = safeparcel.ParcelWriter.beginObject(out, 20293);
        safeparcel.ParcelWriter.writeString(out, 1, this.first);
        safeparcel.ParcelWriter.writeString(out, 2, this.second);
        safeparcel.ParcelWriter.endObject(out, start);
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
