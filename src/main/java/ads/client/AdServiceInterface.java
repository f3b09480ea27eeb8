/*
 * Binder interface with no methods of its own beyond IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
