// Stand-in for the Hyphenate IM SDK push configuration (native libraries cannot load under Robolectric).
package com.hyphenate.push;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public class EMPushConfig {
    private final Set<EMPushType> enabled;

    private EMPushConfig(Set<EMPushType> enabled) {
        this.enabled = enabled;
    }

    public Set<EMPushType> getEnabledPushTypes() {
        return EnumSet.copyOf(enabled);
    }

    public static class Builder {
        private final Set<EMPushType> enabled = EnumSet.of(EMPushType.NORMAL);

        public Builder(Context context) {
        }

        /**
         * Like the other enable methods, this ignores its credentials, which the real builder
         * keeps for vendor push registration.
         */
        public Builder enableMiPush(String appId, String appKey) {
            enabled.add(EMPushType.MIPUSH);
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            enabled.add(EMPushType.MEIZUPUSH);
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            enabled.add(EMPushType.OPPOPUSH);
            return this;
        }

        public Builder enableHWPush() {
            enabled.add(EMPushType.HMSPUSH);
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(EnumSet.copyOf(enabled));
        }
    }
}
