// Stand-in for the consent SDK's loaded form.
package A1;

public final class o_2 {
}
