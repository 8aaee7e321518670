// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.utils;

import android.util.Log;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /** Refused, and the system may ask again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Refused with "don't ask again". */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /** Asks for the permissions through RxPermissions and reports the outcome once all answered. */
    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         final RxErrorHandler errorHandler, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(permissions).toList().subscribe(new Consumer<List<Permission>>() {
            @Override
            public void accept(List<Permission> results) {
                List<String> refused = new ArrayList<>();
                List<String> never = new ArrayList<>();
                for (Permission p : results) {
                    if (p.granted) continue;
                    if (p.shouldShowRequestPermissionRationale) refused.add(p.name);
                    else never.add(p.name);
                }
                if (!refused.isEmpty()) callback.onRequestPermissionFailure(refused);
                if (!never.isEmpty()) callback.onRequestPermissionFailureWithAskNeverAgain(never);
                if (refused.isEmpty() && never.isEmpty()) callback.onRequestPermissionSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (errorHandler != null) errorHandler.handleError(t);
                else Log.w("PermissionUtil", "permission request failed", t);
            }
        });
    }
}
