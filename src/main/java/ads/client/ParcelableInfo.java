/*
 * Safe-parcel value holding a type, text, an extra int and a version code, written as numbered
 * fields that ParcelableInfoCreator reads back.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.SafeParcelBase;

public final class ParcelableInfo extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator();

    public final int type;
    public final int extra;
    public final int versionCode;
    public final String text;

    public ParcelableInfo(final int versionCode, final int type, final String text, final int extra) {
        this.versionCode = versionCode;
        this.type = type;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // k marks the header position so finishObjectHeader can fill in the length after all
        // fields are written.
        final int k = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, type);
        ParcelWriter.writeString(dest, 2, text);
        ParcelWriter.writeInt(dest, 3, extra);
        // Field ids must match ParcelableInfoCreator, which dispatches on id and so does not
        // depend on write order.
        ParcelWriter.writeInt(dest, 1000, versionCode);
        ParcelWriter.finishObjectHeader(dest, k);
    }
}
