/*
 * Launches a registered result request. The key is looked up in the registry's keyToCode map,
 * recorded in launchedKeys, and passed with its request code to the registry's onLaunch.
 * unregister hands the key back to the registry. Both collections belong to the registry, so the
 * key must be registered before launch is called.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityLauncher extends LauncherBase {
    public final int unused_index;
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ActivityLauncher(ResultRegistry registry, String key, ResultContract contract, int unused_index) {
        super();
        this.unused_index = unused_index;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        // Every value of unused_index takes the same steps below, so mode 0 and the default branch
        // behave alike.
        int mode = this.unused_index;
        ResultContract contract = this.contract;
        String key = this.key;
        ResultRegistry registry = this.registry;
        switch (mode) {
            case 0: {
                ArrayList launched = registry.launchedKeys;
                // A missing entry means no request code is mapped to this key; Fail.with reports
                // it and launch returns without touching launchedKeys.
                Object index = registry.keyToCode.get(key);
                if (index == null) {
                    Fail.with("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                } else {
                    int requestCode = ((Number)index).intValue();
                    // The key is recorded before onLaunch runs. If onLaunch throws, one equal
                    // entry is removed again and the exception is rethrown, so a failed launch
                    // leaves launchedKeys with the contents it had before.
                    launched.add(key);

                    try {
                        registry.onLaunch(requestCode, contract, input);
                    } catch (Exception e) {
                        launched.remove(key);
                        throw e;
                    }

                    return;
                }
            }
            default: {
                ArrayList launched = registry.launchedKeys;
                Object index = registry.keyToCode.get(key);
                if (index == null) {
                    Fail.with("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                } else {
                    int requestCode = ((Number)index).intValue();
                    launched.add(key);

                    try {
                        registry.onLaunch(requestCode, contract, input);
                    } catch (Exception e) {
                        launched.remove(key);
                        throw e;
                    }

                    return;
                }
            }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}
