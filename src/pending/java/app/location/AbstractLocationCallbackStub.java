/*
 * Base for location callbacks that joins WalletCallbackStub with LocationCallbackContract, and
 * always builds the stub with argument 0.
 */
package app.location;

import app.location.callbacks.LocationCallbackContract;
import app.wallet2.WalletCallbackStub;

public abstract class AbstractLocationCallbackStub extends WalletCallbackStub implements LocationCallbackContract {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractLocationCallbackStub() {
        super(0);
    }
}
