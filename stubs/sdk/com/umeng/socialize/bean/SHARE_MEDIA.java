// Stand-in for the Umeng share SDK's platform list: each platform keeps its app's package name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("WeChat", "com.tencent.mm"), WEIXIN_CIRCLE("Moments", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"), SINA("Weibo", "com.sina.weibo"),
    BYTEDANCE("Douyin", "com.ss.android.ugc.aweme"), FACEBOOK("Facebook", "com.facebook.katana"),
    TWITTER("Twitter", "com.twitter.android"), WHATSAPP("WhatsApp", "com.whatsapp"),
    INSTAGRAM("Instagram", "com.instagram.android"), LINE("LINE", "jp.naver.line.android"),
    EMAIL("Email", null), SMS("SMS", null), MORE("More", null);

    private final String showWord;
    private final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    public String getShowWord() {
        return showWord;
    }

    /** The app that receives the share, or null when any app that takes ACTION_SEND may. */
    public String getPackageName() {
        return packageName;
    }
}
