/* Part of the RxPermissions stand-in (com.github.tbruyelle:rxpermissions 0.10.x, not served here): one permission's answer. */
package com.tbruyelle.rxpermissions2;

import java.util.List;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /** All of them in one: names joined, granted if all are, rationale if any denied one has it. */
    public Permission(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean allGranted = true, rationale = false;
        for (Permission p : permissions) {
            if (names.length() > 0) names.append(", ");
            names.append(p.name);
            allGranted &= p.granted;
            // A granted member's rationale flag is ignored here. The library's combined Permission
            // sets the flag if any member has it, granted or not. So the two differ only when a
            // granted permission carries true.
            rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
        }
        name = names.toString();
        granted = allGranted;
        shouldShowRequestPermissionRationale = rationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Permission)) return false;
        Permission p = (Permission) o;
        return granted == p.granted && shouldShowRequestPermissionRationale == p.shouldShowRequestPermissionRationale
                && name.equals(p.name);
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + (granted ? 1 : 0)) * 31 + (shouldShowRequestPermissionRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
