/*
 * Measurement service stub that keeps the SDK instance it was built with.
 */
package ads.client;

import measurement.MeasurementSdk;

public final class MeasurementCallback extends MeasurementServiceStub {
    public final MeasurementSdk resultCallback;

    public MeasurementCallback(MeasurementSdk sdk) {
        this.resultCallback = sdk;
    }
}
