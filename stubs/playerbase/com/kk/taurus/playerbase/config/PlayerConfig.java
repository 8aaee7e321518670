// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.config;

import com.kk.taurus.playerbase.entity.DecoderPlan;

import java.util.LinkedHashMap;
import java.util.Map;

/** Global player settings. Decoder plans are recorded, but BaseVideoView always plays through ExoPlayer. */
public final class PlayerConfig {
    private static final Map<Integer, DecoderPlan> sPlans = new LinkedHashMap<>();
    private static int sDefaultPlanId;
    private static boolean sUseDefaultNetworkEventProducer;
    private static boolean sPlayRecord;

    private PlayerConfig() {
    }

    public static void addDecoderPlan(DecoderPlan plan) {
        sPlans.put(plan.getIdNumber(), plan);
    }

    public static void setDefaultPlanId(int planId) {
        sDefaultPlanId = planId;
    }

    public static void setUseDefaultNetworkEventProducer(boolean use) {
        sUseDefaultNetworkEventProducer = use;
    }

    public static void playRecord(boolean open) {
        sPlayRecord = open;
    }
}
