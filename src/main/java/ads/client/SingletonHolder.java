/*
 * Static slot for one shared instance plus an atomic flag starting false.
 */
package ads.client;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingletonHolder {
    public static SingletonHolder instance;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
}
