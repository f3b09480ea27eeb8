/*
 * Reads a ParcelableInfo from a safe-parcel stream, dispatching each field header on its id until
 * reaching the end position taken from the object header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelableInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Fields absent from the parcel keep these defaults: 0 for the ints and null for text.
        int type = 0;
        final int end = ParcelReader.readHeader(parcel);
        String text = null;
        int versionCode = 0;
        int extra = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so a header for
            // field 3 matches case 3 whatever its upper bits hold.
            switch ((char)header) {
                default: {
                    // Unknown ids are skipped, so a parcel with extra fields still reads; a
                    // repeated id overwrites the earlier value.
                    ParcelReader.skipField(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    extra = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    text = ParcelReader.readString(parcel, header);
                    break;
                }
                case 1: {
                    type = ParcelReader.readInt(parcel, header);
                    break;
                }
            }
        }
        // The stream position is checked against end once the loop finishes.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInfo(versionCode, type, text, extra);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelableInfo[size];
    }
}
