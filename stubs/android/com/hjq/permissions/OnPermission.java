// Stand-in for the XXPermissions library (see XXPermissions): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all were granted; all tells which. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never tells that the user chose not to be asked again. */
    void noPermission(List<String> denied, boolean never);
}
