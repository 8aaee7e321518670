// Stand-in for Meizu Flyme push (push-internal aar), which no registry here serves: a status type the
// app's receiver overrides take; this stand-in never sends one (no switch, alias or tag calls).
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
