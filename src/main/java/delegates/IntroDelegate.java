/*
 * Wraps a fragment reference in one final public field set once by the constructor, with no
 * behaviour.
 */
package delegates;

import androidx.fragment.app.Fragment;

/** Delegate slot of IntroOnBoardingFragment (its introDelegate field); it only holds its owner. */
public final class IntroDelegate {
    public final Fragment owner;

    public IntroDelegate(Fragment owner) {
        this.owner = owner;
    }
}
