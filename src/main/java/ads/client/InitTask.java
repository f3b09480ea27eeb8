/*
 * Runnable that performs one of three measurement jobs, chosen by the taskId each constructor
 * sets. The three Object fields hold that job's arguments, in different roles per job. Job 0 reads
 * ad config flags into a Bundle, obtains the measurement SDK, loads a dynamite module to get a
 * measurement manager and initializes it. Job 1 starts the service's manager and hands it an
 * event. Job 2 fetches the app instance id while holding the lock of a shared AtomicReference,
 * then notifies any thread waiting on that reference. Failures in jobs 0 and 2 are logged rather
 * than thrown.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.atomic.AtomicReference;

import common.Checks;
import measurement.MeasurementSdk;
import measurementclient.MeasurementClient;
import measurementservice.AppInfo;
import measurementservice.EventParcel;
import measurementservice.MeasurementRuntime;
import measurementservice.MeasurementService;
import measurementservice.ServiceBinder;
import measurementservice.ServiceConnector;
import wrapper.ObjectWrapper;

public final class InitTask implements Runnable {
    /**
     * Holds the singleton holder for job 0, the event for job 1, and the shared result reference
     * for job 2.
     */
    public final Object primary;
    /**
     * Holds the context for job 0, the service binder for job 1, and the app info for job 2.
     */
    public final Object secondary;
    /**
     * Selects the branch in run: 0 and 1 have their own cases, and any other value runs job 2.
     */
    public final int taskId;
    /**
     * Holds the app id for job 0, the origin string for job 1, and the service connector for job
     * 2.
     */
    public final Object tertiary;

    // task 0: set up ad measurement
    public InitTask(SingletonHolder singletonHolder, Context context, String appId) {
        this.taskId = 0;
        this.primary = singletonHolder;
        this.secondary = context;
        this.tertiary = appId;
    }

    // task 1: hand an event to the service
    public InitTask(ServiceBinder serviceBinder, EventParcel event, String origin) {
        // The roles differ from job 0 here: the binder goes into secondary and the event into
        // primary.
        this.taskId = 1;
        this.secondary = serviceBinder;
        this.primary = event;
        this.tertiary = origin;
    }

    // task 2: fetch the app instance id and notify waiters on the reference
    public InitTask(ServiceConnector connector, AtomicReference result, AppInfo appInfo) {
        // The result reference goes into primary so that run can lock and notify on it.
        this.taskId = 2;
        this.tertiary = connector;
        this.primary = result;
        this.secondary = appInfo;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        IMeasurementManager manager = null;
        switch (taskId) {
            case 0:
                Context context = (Context) this.secondary;
                String appId = (String) this.tertiary;
                // Initializes the ads flags from the context before the config flag values below
                // are read.
                AdsFlags.init(context);
                Bundle bundle = new Bundle();
                ConfigFlag measurementFlag = AdsFlags.measurementEnabled;
                AdsConfig config = AdsConfig.instance;
                bundle.putBoolean("measurementEnabled", ((Boolean) config.flags.get(measurementFlag)).booleanValue());
                ConfigFlag storageFlag = AdsFlags.denyMeasurementStorage;
                // When storage is denied, both the ad and analytics storage keys are added as
                // denied, alongside the measurementEnabled entry.
                if (((Boolean) config.flags.get(storageFlag)).booleanValue()) {
                    bundle.putString("ad_storage", "denied");
                    bundle.putString("analytics_storage", "denied");
                }
                // The bundle configures the measurement client created for this app id. Its SDK is
                // later wrapped in the callback passed to the manager.
                MeasurementSdk sdk = MeasurementClient.getInstance(context, "FA-Ads", "am", appId, bundle).sdk;
                try {
                    try {
                        DynamiteModule module;
                        try {
                            // A module load failure is rethrown as ModuleLoadException, which the
                            // outer handler logs.
                            module = DynamiteModule.load(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                        } catch (Exception e) {
                            throw new ModuleLoadException(e);
                        }
                        int stubVersion = MeasurementManagerStub.DEFAULT_VERSION;
                        IBinder binder = module.instantiate("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
                        // If instantiate returns null, manager stays null and the initialize call
                        // below throws NullPointerException, which is caught and logged.
                        if (binder != null) {
                            // A local implementation of the right type is used directly. Otherwise
                            // the binder is wrapped in a proxy for cross-process calls.
                            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                            if (queryLocalInterface instanceof IMeasurementManager) {
                                manager = (IMeasurementManager) queryLocalInterface;
                            } else {
                                manager = new MeasurementManagerProxy(binder);
                            }
                        }
                    } catch (Exception e) {
                        // Also covers failures from instantiate and the interface lookup, so every
                        // error before initialize leaves this block as ModuleLoadException.
                        throw new ModuleLoadException(e);
                    }
                    // Passes the context and a MeasurementCallback around the SDK to the manager.
                    // A RemoteException from this call is logged below.
                    manager.initialize(new ObjectWrapper<>(context), new MeasurementCallback(sdk));
                    return;
                } catch (ModuleLoadException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                    return;
                } catch (NullPointerException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                    return;
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                    return;
                }
            // Job 1: ensureStarted runs before handleEvent, so the manager is started when it
            // receives the event and origin.
            case 1:
                ((ServiceBinder) this.secondary).manager.ensureStarted();
                ((ServiceBinder) this.secondary).manager.handleEvent((EventParcel) this.primary, (String) this.tertiary);
                return;
            default:
                // Job 2 holds the reference's monitor for the whole fetch. This makes the notify
                // in finally legal, and waiters wake only after the result has been set or
                // cleared, including on RemoteException.
                synchronized (((AtomicReference) this.primary)) {
                    try {
                        // Without analytics storage consent, no id is fetched, and the cached id,
                        // the stored preference and the result are all cleared to null.
                        if (((MeasurementRuntime) ((ServiceConnector) this.tertiary).runtime).preferences().consentSettings().analyticsStorageAllowed()) {
                            Object connector = this.tertiary;
                            MeasurementService service = ((ServiceConnector) connector).service;
                            // With no bound service, the failure is only logged and the reference
                            // is left unchanged before notify.
                            if (service == null) {
                                ((MeasurementRuntime) ((ServiceConnector) this.tertiary).runtime).logger().error.log("Failed to get app instance id");
                            } else {
                                // Requires non-null app info before the remote call.
                                Checks.checkNotNull((AppInfo) this.secondary);
                                ((AtomicReference) this.primary).set(service.getAppInstanceId((AppInfo) this.secondary));
                                // Reads back the value just set. A null id skips both cache
                                // updates, but onAppInstanceIdFetched still runs.
                                String instanceId = (String) ((AtomicReference) this.primary).get();
                                if (instanceId != null) {
                                    ((MeasurementRuntime) ((ServiceConnector) this.tertiary).runtime).identity().setAppInstanceId(instanceId);
                                    ((MeasurementRuntime) ((ServiceConnector) this.tertiary).runtime).preferences().appInstanceId.set(instanceId);
                                }
                                ((ServiceConnector) this.tertiary).onAppInstanceIdFetched();
                            }
                        } else {
                            ((MeasurementRuntime) ((ServiceConnector) this.tertiary).runtime).logger().debug.log("Analytics storage consent denied; will not get app instance id");
                            ((MeasurementRuntime) ((ServiceConnector) this.tertiary).runtime).identity().setAppInstanceId(null);
                            ((MeasurementRuntime) ((ServiceConnector) this.tertiary).runtime).preferences().appInstanceId.set(null);
                            ((AtomicReference) this.primary).set(null);
                        }
                    } catch (RemoteException e) {
                        ((MeasurementRuntime) ((ServiceConnector) this.tertiary).runtime).logger().error.logWithValue("Failed to get app instance id", e);
                    } finally {
                        ((AtomicReference) this.primary).notify();
                    }
                }
                return;
        }
    }
}
