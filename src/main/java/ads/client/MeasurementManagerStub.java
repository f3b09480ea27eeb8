/*
 * Abstract binder stub for measurement manager implementations, built with a null descriptor.
 */
package ads.client;

public abstract class MeasurementManagerStub extends BinderStub implements IMeasurementManager {

    public static final int DEFAULT_VERSION = 0;

    protected MeasurementManagerStub() {
        super(null);
    }

}
