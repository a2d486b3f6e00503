// Stand-in for Material's dropdown end icon: u() toggles the dropdown.
package h2;

public final class j_2 {
    public boolean dropdownShown;

    public final void u() {
        dropdownShown = !dropdownShown;
    }
}
