// Stand-in for the Umeng share SDK's Douyin callback entry: no Douyin SDK answers here, so the
// entry just closes.
package com.umeng.socialize.douyin;

import android.app.Activity;
import android.os.Bundle;

public class DYCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
