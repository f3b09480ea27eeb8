/*
 * Adapts ad listener callbacks: it keeps the listener passed to setAdListener in a public field
 * and hands out an AdListenerStub built around itself as its binder.
 */
package ads.client;

public final class AdEventHandler extends AdListenerBase {
    public AdListener adListener;

    @Override
    public final void applyErrorInfo(AdErrorInfo errorInfo) {
    }

    @Override
    public final void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public final AdListenerBinder createBinder() {
        return new AdListenerStub(this);
    }

    @Override
    public final void applyImpressionInfo(AdImpressionInfo adImpressionInfo) {
    }

    @Override
    public final void registerCustomFormat(String formatId, AdRequestParcel adRequestParcel, OnCustomClickListener clickListener) {

    }
}
