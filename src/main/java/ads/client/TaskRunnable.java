/*
 * Runs one of several unrelated jobs, chosen by the type given to the constructor, on a payload
 * whose class must match that job. Type 0 reports a failed ad load to an adapter listener, and
 * type 1 tells a measurement client its service disconnected. Type 2 performs a deferred action,
 * type 3 marks stale asset-pack versions, and type 4 scans installed asset packs and syncs their
 * states through a pack client. Every other value warns that a messaging service intent ran too
 * long and finishes it. A payload of the wrong class fails with ClassCastException at the cast.
 */
package ads.client;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import assetpacks.PackClient;
import assetpacks.PackListener;
import assetpacks.PackLocation;
import assetpacks.PackScanTask;
import assetpacks.PackStorage;
import callbacks.StorageCallback;
import deferred.DeferredAction;
import measurement.DisconnectTask;
import measurement.MeasurementHost;
import measurement.MeasurementServiceClient;
import messaging.ServiceBinding;
import tasks.PendingTask;
import tasks.QueuedListener;

public final class TaskRunnable implements Runnable {
    public final Object payload;
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AdapterResponse adapterResponse = (AdapterResponse) this.payload;
                // No listener means nothing to notify, and the job simply ends.
                if (adapterResponse.listener != null) {
                    try {
                        // keeps the RemoteException handler valid for the remote call below
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adapterResponse.listener.onAdFailedToLoad();
                    } catch (RemoteException e) {
                        // A failed remote call is only logged, not rethrown.
                        AdLog.logWarning("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 1: {
                MeasurementServiceClient measurement = ((DisconnectTask) this.payload).connection;
                Context context = ((MeasurementHost) measurement.host).context;
                Objects.requireNonNull((MeasurementHost) ((DisconnectTask) this.payload).connection.host);
                // The component name pairs the host's context with the measurement service class
                // name before the static disconnect handler runs.
                MeasurementServiceClient.onServiceDisconnected(measurement, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 2:
                ((DeferredAction) this.payload).perform();
                return;
            case 3: {
                PackStorage storage = (PackStorage) this.payload;
                for (File packDir : (ArrayList<File>) storage.packDirectories()) {
                    // listFiles returns null for entries that are not directories or cannot be
                    // listed, so such entries are skipped.
                    if (packDir.listFiles() != null) {
                        PackStorage.pruneVersions(packDir);
                        long version = PackStorage.newestVersion(packDir, false);
                        // Example: if the version source reports 5 but the newest folder is 7, an
                        // empty marker is created at packDir/7/stale.tmp; when they agree, nothing
                        // is written.
                        if (storage.versionSource.current() != version) {
                            File marker = new File(new File(packDir, String.valueOf(version)), "stale.tmp");
                            try {
                                marker.createNewFile();
                            } catch (IOException e) {
                                // A failed marker write is logged and the scan moves on to
                                // pruning.
                                PackStorage.LOG.error("Could not write staleness marker.");
                            }
                        }
                        // The directory is listed again after the marker step, and each child
                        // passes through pruneVersions.
                        for (File child : packDir.listFiles()) {
                            PackStorage.pruneVersions(child);
                        }
                    }
                }
                return;
            }
            case 4: {
                PackScanTask scanTask = (PackScanTask) this.payload;
                PackClient client = (PackClient) scanTask.clientProvider.get();
                PackStorage storage = scanTask.storage;
                Objects.requireNonNull(storage);
                Map packStates = new HashMap();
                Map<String, PackLocation> locations = new HashMap<>();
                try {
                    for (File packDir : (ArrayList<File>) storage.packDirectories()) {
                        String basePath = storage.packBasePath(packDir.getName());
                        PackLocation location = null;
                        // A pack with no base path, or whose base path has no assets directory,
                        // gets no location and so no state.
                        if (basePath != null) {
                            File assetsDir = new File(basePath, "assets");
                            if (assetsDir.isDirectory()) {
                                location = new PackLocation(basePath, assetsDir.getCanonicalPath());
                            } else {
                                PackStorage.LOG.error("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (location != null) {
                            locations.put(packDir.getName(), location);
                        }
                    }
                } catch (IOException e2) {
                    PackStorage.LOG.error("Could not process directory while scanning installed packs: %s", e2);
                }
                for (String name : locations.keySet()) {
                    packStates.put(name, storage.packState(name));
                }
                PendingTask task = client.syncPacks(packStates);
                Executor executor = (Executor) scanTask.executorProvider.get();
                PackStorage callbackStorage = scanTask.storage;
                Objects.requireNonNull(callbackStorage);
                // Both listeners are attached before flush is called.
                task.addListener(executor, new StorageCallback(callbackStorage));
                task.queue.add(new QueuedListener((Executor) scanTask.executorProvider.get(), PackListener.INSTANCE));
                task.flush();
                return;
            }
            default: {
                ServiceBinding.Request request = (ServiceBinding.Request) this.payload;
                String action = request.intent.getAction();
                // The fixed text is 41 plus 20 characters, hence the extra 61; a null action
                // becomes "null", so the capacity is then 65.
                StringBuilder sb = new StringBuilder(String.valueOf(action).length() + 61);
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" App may get closed.");
                Log.w("FirebaseMessaging", sb.toString());
                // The request is finished even though it overran, after the warning is logged.
                request.finish();
                return;
            }
        }
    }

    public TaskRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

}
