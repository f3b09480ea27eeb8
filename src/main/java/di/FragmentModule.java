/*
 * Stateless class with only a public no-argument constructor, so an instance can be created but
 * carries no data or methods.
 */
package di;

/**
 * The app's Hilt module for the fragment component (@Module @InstallIn(FragmentComponent)). Its
 * providers (one view binding per injected fragment, inflated with MainActivity's LayoutInflater)
 * are inlined in SingletonComponentImpl.FragmentCImpl, which only checks that a module is present.
 */
public final class FragmentModule {
    public FragmentModule() {
    }
}
