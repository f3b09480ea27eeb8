package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        int end = safeparcel.ParcelReader.readObjectEnd(paramParcel);
        String first = null;
        String second = null;
        while (paramParcel.dataPosition() < end) {
            int header = paramParcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    first = safeparcel.ParcelReader.readString(paramParcel, header);
                    break;
                case '\u0002':
                    second = safeparcel.ParcelReader.readString(paramParcel, header);
                    break;
                default:
                    safeparcel.ParcelReader.skipField(paramParcel, header);
                    break;
            }
        }
        safeparcel.ParcelReader.checkEnd(paramParcel, end);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
