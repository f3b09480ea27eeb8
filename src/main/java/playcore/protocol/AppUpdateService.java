/*
 * Binder interface with one call that requests update info for a package, passing an
 * UpdateCallback.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface AppUpdateService extends IInterface {
    void requestUpdateInfo(String packageName, Bundle extras, UpdateCallback callback);
}
