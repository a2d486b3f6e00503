// Stand-in for Mobile Ads' FullScreenContentCallback.
package M0;

public class u_2 {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
