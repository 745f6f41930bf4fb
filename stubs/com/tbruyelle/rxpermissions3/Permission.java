// Stand-in for the RxPermissions library, package com.tbruyelle.rxpermissions3 (not served): the answer for one permission (or several combined).
package com.tbruyelle.rxpermissions3;

/**
 * Result of a permission request.
 */
public class Permission {

    /**
     * The permission name; for a combined answer the names joined with ", ".
     */
    public final String name;

    public final boolean granted;

    /**
     * True when the permission was denied but may be asked again (no "don't ask again").
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
