// Stand-in for the Pangle mediation native-ad adapter (renamed ads.NativeAdAdapter): no ad is ever
// loaded, so adCallback stays null.
package ads;

public class NativeAdAdapter {
    public AdCallback adCallback;

    public interface AdCallback {
        void reportAdImpression();

        void reportAdClicked();
    }
}
