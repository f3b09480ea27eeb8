/*
 * BaseResult that holds one ResultSource, set once at construction.
 */
package ads.client;

import results.ResultSource;

public final class ResultWrapper extends BaseResult {
    public final ResultSource wrapped;

    public ResultWrapper(final ResultSource wrapped) {
        this.wrapped = wrapped;
    }
}
