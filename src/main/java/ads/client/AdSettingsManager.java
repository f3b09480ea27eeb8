/*
 * Process-wide holder for one AdSettings object, created on the first getInstance call with an
 * empty list.
 */
package ads.client;

import java.util.ArrayList;

import ads.AdSettings;

public final class AdSettingsManager {

    public static AdSettingsManager instance;

    public AdSettings settings;

    public AdSettingsManager() {
        final ArrayList list = new ArrayList<>();
        settings = new AdSettings(list);
        new ArrayList<>();
    }

    public static AdSettingsManager getInstance() {
        // Locking on the class means concurrent first calls through getInstance create a single
        // instance.
        synchronized (AdSettingsManager.class) {
            if (instance == null) {
                instance = new AdSettingsManager();
            }
            return instance;
        }
    }
}
