// Stand-in for Meizu Flyme push (push-internal aar), which no registry here serves: the SDK's debug
// logging switch, which the app sets.
package com.meizu.cloud.pushinternal;

public class DebugLogger {
    public static boolean debug;
}
