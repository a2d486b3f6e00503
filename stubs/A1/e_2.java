// Stand-in for the consent SDK's form-part provider.
package A1;

public final class e_2 {
}
