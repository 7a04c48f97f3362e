// Stand-in for the XXPermissions library (see XXPermissions): a headless fragment that asks the
// system for permissions and reports when the user has answered.
package com.hjq.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PermissionFragment extends Fragment {
    private String[] permissions;
    private Runnable answered;
    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                answered.run();
            });

    static void ask(FragmentActivity activity, String[] permissions, Runnable answered) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.answered = answered;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Recreated by the system without its request: nothing to ask.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } else {
            launcher.launch(permissions);
        }
    }
}
