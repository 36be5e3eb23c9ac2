// Stand-in for Acp's AcpOptions (not served by any registry): only the members this app calls.
package com.mylhyl.acp;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AcpOptions {
    final String[] permissions;

    private AcpOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public static class Builder {
        private final Set<String> permissions = new LinkedHashSet<>();

        /** Each call adds to the permissions of the earlier calls. */
        public Builder setPermissions(String... permissions) {
            Collections.addAll(this.permissions, permissions);
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions.toArray(new String[0]));
        }
    }
}
