/*
 * Five login-method codes numbered 1 to 5. They are static but not final, so they are not
 * compile-time constants, cannot be switch case labels, and could be reassigned at runtime.
 */
package com.jalverex.ai.entity;

public class LoginType {
    /**
     * 手机号验证码登录
     */
    public static int PHONE_VERIFY = 1;

    /**
     * 邮箱验证码登录
     */
    public static int EMAIL = 2;

    /**
     * 谷歌邮箱登录
     */
    public static int GOOGLE_EMAIL = 3;

    /**
     * 阿里云号码认证服务（手机号一键登录）
     */
    public static int ALI_FUSION_PHONE = 4;

    /**
     * 微信登录
     */
    public static int WECHAT = 5;
}
