// Stand-in for the consent SDK's provider of a form part.
package A1;

public final class g {
    public final V_2 provider;
    public final int kind;

    public g(V_2 provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
