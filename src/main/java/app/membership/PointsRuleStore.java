/*
 * Caches a points rule entity as ten separate CacheUtils entries and reads each back by key; save
 * writes all ten together, while each getter reads one key and falls back to 0 when it was never
 * stored.
 */
package app.membership;

import android.content.Context;

import app.util.CacheUtils;

import com.jalverex.ai.entity.BillPointConsumeDeductRuleEntity;

public class PointsRuleStore {
    /**
     * 保存积分规则信息
     */
    public static void savePointsRuleInfo(Context context, BillPointConsumeDeductRuleEntity.Data data) {
        // Each key string here must match the one its getter reads; a mismatch makes that getter
        // return 0 silently.
        CacheUtils.put(context, "ttsUnit", data.getTtsUnit());
        CacheUtils.put(context, "ttsPoint", data.getTtsPoint());
        CacheUtils.put(context, "stsUnit", data.getStsUnit());
        CacheUtils.put(context, "stsPoint", data.getStsPoint());
        CacheUtils.put(context, "videoTranslateUnit", data.getVideoTranslateUnit());
        CacheUtils.put(context, "videoTranslatePoint", data.getVideoTranslatePoint());
        // The key drops "Tool" from the entity getter name; getVideoTextRemovalPoint reads this
        // shorter key.
        CacheUtils.put(context, "videoTextRemovalPoint", data.getVideoTextRemovalToolPoint());
        CacheUtils.put(context, "lipSyncPoint", data.getLipSyncPoint());
        CacheUtils.put(context, "dynamicScalingPoint", data.getDynamicScalingPoint());
        // No method here removes these keys, so saved values remain until the next save overwrites
        // them.
        CacheUtils.put(context, "subtitlePoint", data.getSubtitlePoint());
    }

    /**
     * 获取配音单位积分
     */
    public static int getTtsUnit(Context context) {
        // The default 0 cannot be told apart from a rule that really stores 0.
        return (int) CacheUtils.get(context, "ttsUnit", 0);
    }

    /**
     * 获取配音积分
     */
    public static int getTtsPoint(Context context) {
        return (int) CacheUtils.get(context, "ttsPoint", 0);
    }

    /**
     * 获取语音单位积分
     */
    public static int getStsUnit(Context context) {
        return (int) CacheUtils.get(context, "stsUnit", 0);
    }

    /**
     * 获取语音积分
     */
    public static int getStsPoint(Context context) {
        return (int) CacheUtils.get(context, "stsPoint", 0);
    }

    /**
     * 获取视频翻译单位积分
     */
    public static int getVideoTranslateUnit(Context context) {
        return (int) CacheUtils.get(context, "videoTranslateUnit", 0);
    }

    /**
     * 获取视频翻译积分
     */
    public static int getVideoTranslatePoint(Context context) {
        return (int) CacheUtils.get(context, "videoTranslatePoint", 0);
    }

    /**
     * 获取视频去字幕积分
     */
    public static int getVideoTextRemovalPoint(Context context) {
        return (int) CacheUtils.get(context, "videoTextRemovalPoint", 0);
    }

    /**
     * 获取对口型积分
     */
    public static int getLipSyncPoint(Context context) {
        return (int) CacheUtils.get(context, "lipSyncPoint", 0);
    }

    /**
     * 获取动态缩放积分
     */
    public static int getDynamicScalingPoint(Context context) {
        return (int) CacheUtils.get(context, "dynamicScalingPoint", 0);
    }

    /**
     * 获取视频字幕积分
     */
    public static int getSubtitlePoint(Context context) {
        return (int) CacheUtils.get(context, "subtitlePoint", 0);
    }
}
