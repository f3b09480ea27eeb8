/*
 * Supplies the Random for RandomBase. Each call returns the calling thread's ThreadLocalRandom
 * after passing it to a labelled null-check helper.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import ads.InterstitialAds;

import random.RandomBase;

public final class ThreadLocalRandomProvider extends RandomBase {
    @Override // random.RandomBase
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        InterstitialAds.requireNonNullMessage(current, "current()");
        return current;
    }
}
