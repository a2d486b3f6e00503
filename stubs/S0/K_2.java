// Stand-in for Mobile Ads' ad-manager delegate; r3 tells whether an ad is loading.
package S0;

public interface K_2 {
    boolean r3();
}
