// Stand-in for Mobile Ads' ad error.
package S0;

public final class Y0_2 {
    public final String message;

    public Y0_2(String message) {
        this.message = message;
    }
}
