/*
 * Abstract binder stub for overlay-creator implementations, built with a null descriptor passed to
 * BinderStub.
 */
package ads.client;

public abstract class AbstractCreatorStub extends BinderStub implements OverlayBinderInterface {
    public static final int DEFAULT_FLAGS = 0;
    protected AbstractCreatorStub() {
        super(null);
    }
}
