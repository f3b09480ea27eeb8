/*
 * Gives subclasses a fixed text form, "CharMatcher.none()", from toString.
 */
package ads.client;

public abstract class NoneMatcherBase extends androidx.fragment.app.s_2 
{
    @Override
    public final String toString() 
    {
        return "CharMatcher.none()";
    }
}
