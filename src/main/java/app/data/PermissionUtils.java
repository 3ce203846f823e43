package app.data;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    /**
     * Below M permissions are granted at install; otherwise the whole array is requested once if any
     * entry is ungranted, always with request code 1.
     */
    public static void requestPermissions(AppCompatActivity appCompatActivity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission( appCompatActivity, permission ) != PackageManager.PERMISSION_GRANTED) {
                    appCompatActivity.requestPermissions(permissions, 1);
                    break;
                }
            }
        }
    }

}
