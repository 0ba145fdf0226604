/*
 * Single-method contract that turns a Context, a name and a ModuleLoader into a LoadedModule.
 */
package app.dynamicloader;

import modules.LoadedModule;

import android.content.Context;

public interface ModuleCreator {
    LoadedModule loadModule(Context ctx, String name, ModuleLoader moduleLoader);
}
