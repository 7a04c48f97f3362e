// Stand-in for PictureSelector's RxPermissions (see RxPermissions): one permission's answer.
package com.luck.picture.lib.permissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
