/*
 * Single-method callback that receives ad click notifications.
 */
package ads.client;

public interface AdClickCallback {
    void onAdClicked();
}
