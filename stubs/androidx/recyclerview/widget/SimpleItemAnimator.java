// Stand-in for AndroidX's SimpleItemAnimator; rows here change without animation.
package androidx.recyclerview.widget;

public class SimpleItemAnimator {
    /**
     * No row animates here whatever this flag holds, unlike AndroidX.
     */
    public boolean supportsChangeAnimations = true;
}
