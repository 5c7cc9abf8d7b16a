/*
 * Callback interface that receives banner data as one string per call.
 */
package sdk.callback;

public interface BannerListener {
    void onBannerData(String bannerData);
}
