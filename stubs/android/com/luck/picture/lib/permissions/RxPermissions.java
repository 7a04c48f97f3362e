// Stand-in for PictureSelector's RxPermissions, which the served PictureSelector does not hold:
// it checks the real permission state and asks for what is missing (through the XXPermissions
// stand-in), then hands each permission's answer to the subscriber.
package com.luck.picture.lib.permissions;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One answer per permission, to whoever subscribes. */
    public Answers requestEach(String... permissions) {
        return consumer -> XXPermissions.with(activity).permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                for (String name : granted) consumer.accept(new Permission(name, true));
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                for (String name : denied) consumer.accept(new Permission(name, false));
            }
        });
    }

    public interface Answers {
        void subscribe(Consumer consumer);
    }

    public interface Consumer {
        void accept(Permission permission);
    }
}
