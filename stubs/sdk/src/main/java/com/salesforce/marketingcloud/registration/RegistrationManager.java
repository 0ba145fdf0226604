// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud.registration;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The contact's tags, kept on the device; an edit takes effect on commit. */
public class RegistrationManager {
    private final Set<String> mTags = new LinkedHashSet<>();

    public Editor edit() {
        return new Editor();
    }

    public Set<String> getTags() {
        return Collections.unmodifiableSet(mTags);
    }

    public class Editor {
        private final Set<String> mAdded = new LinkedHashSet<>();

        public Editor addTags(String... tags) {
            Collections.addAll(mAdded, tags);
            return this;
        }

        public Editor addTags(Iterable<String> tags) {
            for (String tag : tags) {
                mAdded.add(tag);
            }
            return this;
        }

        public boolean commit() {
            mTags.addAll(mAdded);
            return true;
        }
    }
}
