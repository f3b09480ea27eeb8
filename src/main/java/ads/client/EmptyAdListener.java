/*
 * Ad event callback that adds nothing to the AdEventCallback interface.
 */
package ads.client;

import callbacks.AdEventCallback;

public final class EmptyAdListener implements AdEventCallback {
}
