// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud.sfmcsdk.modules;

/** A module of the SDK, handed to the app once ready. */
public interface ModuleInterface {
}
