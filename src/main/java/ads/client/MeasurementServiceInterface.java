/*
 * Marker binder interface with no methods, passed to MeasurementManagerProxy.initialize.
 */
package ads.client;

import android.os.IInterface;

public interface MeasurementServiceInterface extends IInterface {
}
