/*
 * Hosts the main screen: a bottom bar with a home tab and a profile tab, a button that opens the
 * script generator, and two server requests sent through the presenter. The version-config request
 * is sent once from initData. The points-rule request is sent on every resume while a user is
 * signed in. Both answers return to onSuccess, keyed by the same path string that was requested.
 * The version answer may open an update dialog, whose close and download buttons call back into
 * this class through the listener it registers. Two back presses within two seconds close the
 * activity.
 */
package com.jalverex.ai.activity;

import app.ui.binding.HomeActivityBinding;

import app.home.HomeFragment;
import app.home.ProfileHomeFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import app.network.ApiRouter;
import app.network.DataModel;
import app.membership.PointsRuleStore;
import app.util.AppUtils;
import app.util.CacheUtils;
import app.util.DialogManager;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.ToastUtils;

import app.ui.BaseActivity;

import com.jalverex.ai.R;
import com.jalverex.ai.activity.dubbing.GeneratedScriptActivity;
import com.jalverex.ai.entity.BillPointConsumeDeductRuleEntity;
import com.jalverex.ai.entity.ProductConfigEntity;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity<HomeActivityBinding, DataModel> implements DialogManager.UpdateVersionListener {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press is far more than 2000 ms later and only shows the toast.
     */
    public long lastBackPressTime = 0; // 上次按返回键的时间

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public HomeActivityBinding createBinding() {
        return HomeActivityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean enableStatistics() {
        return false;
    }

    @Override
    public String getPageName() {
        return "HomeActivity";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        // 检查是否有新版本
        checkAppVersion();
    }

    /**
     * Runs on every resume, not only the first, so the points rule is fetched again each time the
     * screen returns while AppUtils reports a signed-in user.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 未登录时
        if (!AppUtils.isLoggedOut(this)) {
            // 获取用户点数规则配置信息
            loadPointsRule();
        }
    }

    /**
     * 获取点数配置信息
     */
    public final void loadPointsRule() {
        // Only the user id is sent; the parsed BillPointConsumeDeductRuleEntity comes back through
        // onSuccess under the same path.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppUtils.getUserId(this));
        // The presenter is rebound to a fresh ApiRouter before each request, as checkAppVersion
        // also does.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/bill/point/consume/deductRule", map);
    }

    /**
     * 检查App当前版本
     */
    public final void checkAppVersion() {
        Map<String, Object> map = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        // This path must equal a case label in onSuccess, or its answer is not handled here.
        presenter.getData("/config/jalverex-ai/version/{store}/app-publish.json", map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStreamSuccess(String method, Object json) {
        super.onStreamSuccess(method, json);
        // Only the script-dubbing stream is handled, and its text is only logged; other stream
        // methods get just the base class handling.
        switch (method) {
            // 获取配音信息
            case "/scriptDubbing/generateScriptDubbing":
                String result = (String) json;
                Logger.log(result);
                break;
        }
    }

    @Override
    public void onSuccess(String method, Object json) {
        super.onSuccess(method, json);
        switch (method) {
            case "/config/jalverex-ai/version/{store}/app-publish.json":
            case "/test/config/jalverex-ai/version/{store}/app-publish.json":
                List<ProductConfigEntity> dataList = (List<ProductConfigEntity>) json;
                // An empty list means nothing is published, so no dialog is shown.
                if (dataList.isEmpty()) {
                    return;
                }
                // Picks the entry with the highest insideVersion parsed as an int: for "48", "52",
                // "50" the loop ends with maxVersion 52 and maxIndex 1. A value that is not a
                // number makes parseInt throw.
                int maxVersion = Integer.MIN_VALUE;
                int maxIndex = -1;
                for (int i = 0; i < dataList.size(); i++) {
                    if (Integer.parseInt(dataList.get(i).getInsideVersion()) > maxVersion) {
                        maxVersion = Integer.parseInt(dataList.get(i).getInsideVersion());
                        maxIndex = i;
                    }
                }
                ProductConfigEntity productConfigEntity = dataList.get(maxIndex);
                // No update is offered unless the highest insideVersion is above 49.
                if (maxVersion <= 49) {
                    return;
                }
                // The close time is stored as a string of epoch milliseconds; an empty value
                // becomes 0, so the gap below is huge and the dialog can show.
                String updateVersionCloseTime = (String) CacheUtils.get(HomeActivity.this, "update_version_close_time", "");
                long closeTime = updateVersionCloseTime.isEmpty() ? 0L : Long.parseLong(updateVersionCloseTime);
                // 1000*60*60*24*7 is 604,800,000 ms, seven days, and still fits in an int; after
                // the user closes the dialog it stays hidden for that long.
                if (System.currentTimeMillis() - closeTime < 1000 * 60 * 60 * 24 * 7) {
                    return;
                }
                // The force flag and both descriptions come from the first release channel, so the
                // list must hold at least one channel.
                DialogManager.getInstance().dialogUpdateVersion(
                        HomeActivity.this, productConfigEntity.getVersion(),
                        productConfigEntity.getReleaseChannelList().get(0).getForceUpdate() == 1,
                        productConfigEntity.getReleaseChannelList().get(0).getVersionDesc(),
                        productConfigEntity.getReleaseChannelList().get(0).getVersionDescEn());
                // Registering this activity routes the dialog's buttons to onCloseClick and
                // onDownloadClick.
                DialogManager.getInstance().setUpdateVersionListener(HomeActivity.this);
                break;
            // 获取点数配置信息
            case "/bill/point/consume/deductRule":
                BillPointConsumeDeductRuleEntity entity = (BillPointConsumeDeductRuleEntity) json;
                // A non-zero code leaves the stored points rule unchanged.
                if (entity.getCode() != 0) {
                    return;
                }
                // 保存点数规则信息
                PointsRuleStore.savePointsRuleInfo(HomeActivity.this, entity.getData());
                break;
        }
    }

    @Override
    public void onCloseClick() {
        // Stores now as the close time that the version check compares against, which starts the
        // seven-day quiet period.
        CacheUtils.put(this, "update_version_close_time", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onDownloadClick() {
        // The install channel picks which store page opens; an unknown channel gets the same page
        // as the first case.
        String channel = AppUtils.getChannel(getApplicationContext());
        switch (channel) {
            // PuGongYing-平台
            case "PuGongYing":
                AppUtils.startActionView(this, "https://www.pgyer.com/jalverex-android");
                break;

            // 华为
            case "HuaWei":
                AppUtils.startActionView(this, "https://url.cloud.huawei.com/wtFyHkCwo0");
                break;

            // 小米
            case "XiaoMi":
                // Opens the store app by package with a market URI. If that app is missing,
                // startActivity throws, the exception is swallowed, and nothing opens.
                try {
                    Uri uri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.xiaomi.market");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception ignored) {
                }
                break;

            // ViVO
            case "VIVO":
                AppUtils.startActionView(this, "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=4075694&resource=301&source=7");
                break;

            // OPPO
            case "OPPO":
                AppUtils.startActionView(this, "https://m.malink.cn/s/32e2eu");
                break;

            // 应用宝
            case "TENCENT_YINGYONGBAO":
                AppUtils.startActionView(this, "https://sj.qq.com/appdetail/com.jalverex.ai");
                break;

            // Google
            case "Google":
                AppUtils.startActionView(this, "https://play.google.com/store/apps/details?id=com.jalverex.ai");
                break;

            // 官网下载
            case "WEB_DOWNLOAD":
                AppUtils.startActionView(this, "https://www.videoapp.example");
                break;

            default:
                AppUtils.startActionView(this, "https://www.pgyer.com/jalverex-android");
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Two tabs, home and profile, load their fragments into R.id.layout_fragment.
        binding.bottomBar.setContainer(R.id.layout_fragment)
                .setTitleBeforeAndAfterColor("#000000", "#FFFFFFFF")
                .setTitleSize(18)
                .setIconWidth(30)
                .setIconHeight(30)
                .addItem(HomeFragment.class, ".", R.mipmap.icon_home_bar_home_false, R.mipmap.icon_home_bar_home_true)
                .addItem(ProfileHomeFragment.class, ".", R.mipmap.icon_home_bar_profile_false, R.mipmap.icon_home_bar_profile_true)
                .build();
        binding.imgAdd.setOnClickListener(this::openScriptPage);
        // Logs a home page view each time initView runs.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("page_id", "home");
        LogAgentUtils.INSTANCE.sendLogAgent("page_view", "view", parameter);
    }

    /**
     * Opens the script generator and logs the entry with from_page set to home_dialog.
     */
    private void openScriptPage(View view) {
        GeneratedScriptActivity.newInstance(this);
        // 上报统计
        Map<String, String> parameter = new HashMap<>();
        parameter.put("feature", "ai_script_page");
        parameter.put("from_page", "home_dialog");
        LogAgentUtils.INSTANCE.sendLogAgent("feature_enter", "view", parameter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: presses at t and t+1500 ms close the activity. Presses at t and t+2500 ms
            // only show the toast again and restart the window.
            if (currentTime - lastBackPressTime > 2000) {
                // 第一次按返回键，显示提示并重置记录的时间
                ToastUtils.showToast(getString(R.string.exit_app));
                lastBackPressTime = currentTime;
                return true; // 消耗掉这次事件，不执行默认返回
            } else {
                // 第二次按返回键，退出应用
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setIndexFragment(int index) {

    }

}
