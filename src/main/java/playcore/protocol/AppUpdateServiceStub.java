package playcore.protocol;

public abstract class AppUpdateServiceStub extends InterfaceBinder implements AppUpdateService {
    public static final int defaultFlags = 0;

    protected AppUpdateServiceStub() {
        // Subclasses implement requestUpdateInfo. The descriptor passed to attachInterface here is
        // the one AppUpdateServiceProxy sends.
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }
}
