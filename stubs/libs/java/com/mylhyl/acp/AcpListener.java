// Stand-in for Acp's AcpListener (not served by any registry): only the members this app calls.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
