/*
 * Abstract base for binder stubs that are built with a null descriptor and can also hand out
 * binders.
 */
package ads.client;

public abstract class AbstractBinderStub extends BinderStub implements IBinderProvider {
    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
    }

    protected AbstractBinderStub() {
        super(null);
    }
}
