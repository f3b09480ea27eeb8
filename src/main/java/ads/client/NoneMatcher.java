/*
 * Provides one shared instance of the NoneMatcherBase behaviour.
 */
package ads.client;

public final class NoneMatcher extends NoneMatcherBase {
    public static final NoneMatcher INSTANCE = new NoneMatcher();
}
