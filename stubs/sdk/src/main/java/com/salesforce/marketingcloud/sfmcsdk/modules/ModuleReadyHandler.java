// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud.sfmcsdk.modules;

public interface ModuleReadyHandler {
    void ready(ModuleInterface module);

    /** Hands the module to the handler. */
    static void a(ModuleReadyHandler handler, ModuleInterface module) {
        handler.ready(module);
    }
}
