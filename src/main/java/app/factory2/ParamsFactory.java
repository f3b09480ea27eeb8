/*
 * Provider that builds a ParamsHolder from the Context provider passed in plus the ConfigFactory
 * and NumberFactory singletons bound at construction; each get queries all three again and returns
 * a new holder.
 */
package app.factory2;

import android.content.Context;

import inject.Provider;

public final class ParamsFactory implements Provider {
    public final Provider<Context> contextProvider;

    public final Provider<String> configProvider;

    public final Provider<Integer> numberProvider;

    public ParamsFactory(Provider<Context> contextProvider) {
        ConfigFactory configFactory = ConfigFactory.InstanceHolder.INSTANCE;
        NumberFactory numberFactory = NumberFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.configProvider = configFactory;
        this.numberProvider = numberFactory;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        String config = configProvider.get();
        // Unboxing means a null Integer from numberProvider throws NullPointerException here.
        int number = numberProvider.get().intValue();
        return new ParamsHolder(context, config, number);
    }
}
