package com.jalverex.ai.douyinapi;

import com.umeng.socialize.douyin.DYCallbackActivity;

/**
 * （分享的回调入口，不要修改类名）
 */

public class DouYinEntryActivity  extends DYCallbackActivity {
}
