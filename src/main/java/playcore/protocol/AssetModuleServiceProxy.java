/*
 * Client-side proxy for the asset pack service. Each method writes its arguments into a Parcel
 * from obtainParcel and passes it to transact with its own code: 11 start, 5 download, 14 pack
 * list, 7 sizes, 9 states, 10 cancel, 6 extra info. Every payload follows one layout: a leading
 * string, then the typed list where there is one, then each Bundle preceded by the int 1, and
 * finally the callback as a strong binder. The field order and the codes are what the service
 * decodes, so changing either breaks that method's call.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import ads.client.ProxyBase;

public final class AssetModuleServiceProxy extends ProxyBase implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 1);
    }

    /**
     * Writes two bundles, each behind its own presence marker, so both arguments must be non-null.
     */
    public final void requestAssetPackStart(String packName, Bundle assetPackStates, Bundle extras, AssetPackCallback callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packName);
        int i = ParcelUtils.defaultFlags;
        // Writing 1 before a Bundle marks it present, the same convention
        // ParcelUtils.readParcelable reads back, where 0 would mean null.
        obtainParcel.writeInt(1);
        assetPackStates.writeToParcel(obtainParcel, 0);
        obtainParcel.writeInt(1);
        extras.writeToParcel(obtainParcel, 0);
        // The callback goes last. It is cast to IBinder, so the passed object must be a binder.
        obtainParcel.writeStrongBinder((IBinder) callback);
        transact(11, obtainParcel);
    }

    /**
     * Same shape as requestUpdateInfo in the update proxy: name, one marked Bundle, callback, sent
     * as code 5.
     */
    public final void requestDownload(String packName, Bundle extras, AssetPackCallback callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packName);
        int i = ParcelUtils.defaultFlags;
        obtainParcel.writeInt(1);
        extras.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder((IBinder) callback);
        transact(5, obtainParcel);
    }

    /**
     * The only method with a list. It is written right after the package name and before extras.
     */
    public final void requestPackList(String packageName, List requestedPacks, Bundle extras, AssetPackCallback callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packageName);
        // writeTypedList writes the element count and then each element, or -1 when the list is
        // null.
        obtainParcel.writeTypedList(requestedPacks);
        int i = ParcelUtils.defaultFlags;
        obtainParcel.writeInt(1);
        extras.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder((IBinder) callback);
        transact(14, obtainParcel);
    }

    /**
     * Same layout as requestPackStates and requestAssetPackStart; only the transaction code (7)
     * tells the service which operation is meant.
     */
    public final void requestPackSizes(String packName, Bundle assetPackWrapper, Bundle extras, AssetPackCallback callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packName);
        int i = ParcelUtils.defaultFlags;
        obtainParcel.writeInt(1);
        assetPackWrapper.writeToParcel(obtainParcel, 0);
        obtainParcel.writeInt(1);
        extras.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder((IBinder) callback);
        transact(7, obtainParcel);
    }

    /**
     * Same layout as requestPackSizes; code 9 is the only difference on the wire.
     */
    public final void requestPackStates(String packName, Bundle assetPackWrapper, Bundle extras, AssetPackCallback callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packName);
        int i = ParcelUtils.defaultFlags;
        obtainParcel.writeInt(1);
        assetPackWrapper.writeToParcel(obtainParcel, 0);
        obtainParcel.writeInt(1);
        extras.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder((IBinder) callback);
        transact(9, obtainParcel);
    }

    /**
     * Writes only one Bundle, with no extras, so its payload is shorter than the two-bundle calls.
     */
    public final void requestCancel(String packName, Bundle assetPackWrapper, AssetPackCallback callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packName);
        int i = ParcelUtils.defaultFlags;
        obtainParcel.writeInt(1);
        assetPackWrapper.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder((IBinder) callback);
        transact(10, obtainParcel);
    }

    /**
     * Same layout as requestAssetPackStart, but sent as code 6.
     */
    public final void requestExtraInfo(String packName, Bundle assetPackStates, Bundle extras, AssetPackCallback callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packName);
        int i = ParcelUtils.defaultFlags;
        obtainParcel.writeInt(1);
        assetPackStates.writeToParcel(obtainParcel, 0);
        obtainParcel.writeInt(1);
        extras.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder((IBinder) callback);
        transact(6, obtainParcel);
    }
}
