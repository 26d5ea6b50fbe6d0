/*
 * Decides where the app goes at launch. On a first entry it shows the first-entry dialog and a
 * swipeable guide whose images follow the system language, with dot indicators and Skip and Try
 * Now controls. On later entries, a signed-out user moves on after 300 ms. For a signed-in user,
 * the stored uid and token are first checked with /account/check_token. Each route ends by posting
 * message 1 to the main-thread handler, which opens HomeActivity and finishes this screen.
 */
package com.jalverex.ai.activity;

import app.adapter.ResourceImageAdapter;

import app.ui.binding.SplashPageBinding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.util.DialogManager;
import app.util.CacheUtils;
import app.util.UserUtils;
import app.util.AppUtils;
import app.util.LogAgentUtils;

import app.network.ApiRouter;
import app.network.DataModel;

import app.ui.BaseActivity;

import com.jalverex.ai.MyApplication;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.AccountCheckTokenEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPageActivity extends BaseActivity<SplashPageBinding, DataModel> implements DialogManager.FirstEntryListener {

    /**
     * Dot views, one per guide image; null until createIndicators runs, so selectIndicator must
     * come after it.
     */
    public ImageView[] indicators;

    public int[] ENGlishGuideImages = new int[]{
            R.mipmap.icon_guide_en_1,
            R.mipmap.icon_guide_en_2,
            R.mipmap.icon_guide_en_3
    };

    public int[] ZhGuideImages = new int[]{
            R.mipmap.icon_guide_zh_1,
            R.mipmap.icon_guide_zh_2,
            R.mipmap.icon_guide_zh_3
    };

    /**
     * Bound to the main looper, so delayed messages from network callbacks and clicks are handled
     * on the UI thread. Any message finishes this screen, but only what 1 also opens the home
     * screen.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // 进入首页
                    HomeActivity.newInstance(SplashPageActivity.this);
                    break;
            }
            finish();
            return true;
        }
    });


    @Override
    public SplashPageBinding createBinding() {
        return SplashPageBinding.inflate(LayoutInflater.from(this));
    }


    @Override
    public String getPageName() {
        return "SplashPageActivity";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initView() {
        super.initView();
        boolean isFirstEntry = (Boolean) CacheUtils.get(SplashPageActivity.this, "is_first_entry", true);
        if (isFirstEntry) {
            DialogManager.getInstance().dialogFirstEntry(SplashPageActivity.this);
            DialogManager.getInstance().setFirstEntryListener(SplashPageActivity.this);
            setupViewPager();
        } else {
            // Returning users reach the home screen after 300 ms; a signed-in one once the server
            // has answered the token check.
            if (AppUtils.isLoggedOut(this)) {
                handler.sendEmptyMessageDelayed(1, 300);
            } else {
                checkToken();
            }
            // app_open is logged only on returning entries; first entries log app_first_open in
            // onConfirm.
            LogAgentUtils.INSTANCE.sendLogAgent("app_open", "view");
        }
    }

    /**
     * Static bridge that the page-change callback uses to update the dots.
     */
    public static void notifyPageSelected(SplashPageActivity splashPageActivity, int position) {
        splashPageActivity.selectIndicator(position);
    }

    public final void onSkipClick(View view) {
        // Skip and Try Now both reach the home screen after 10 ms.
        handler.sendEmptyMessageDelayed(1, 10);
    }

    public final void onTryNowClick(View view) {
        handler.sendEmptyMessageDelayed(1, 10);
    }

    /**
     * Callback from the first-entry dialog registered in initView. It initialises the SDK, logs
     * the first open, and shows a further dialog only when AppUtils reports a domestic store.
     */
    @Override
    public void onConfirm() {
        // 初始化SDK
        MyApplication.initSDK();

        // 上报APP第一次启动
        LogAgentUtils.INSTANCE.sendLogAgent("app_first_open", "view");

        // 判断是否为国内商店
        if (AppUtils.isDomesticShops(this)) {
            DialogManager.getInstance().dialogPatriotism(SplashPageActivity.this);
        }
    }



    @Override
    public void onSuccess(String method, Object json) {
        super.onSuccess(method, json);

        switch (method) {
            case "/account/check_token":
                AccountCheckTokenEntity checkTokenEntity = (AccountCheckTokenEntity) json;
                // Both outcomes reach the home screen after 100 ms; a non-zero status also clears
                // the saved user, so home opens signed out.
                if (checkTokenEntity.getStatus() == 0) {
                    // 跳转到首页
                    handler.sendEmptyMessageDelayed(1, 100);
                } else {
                    // 清除用户信息
                    handler.sendEmptyMessageDelayed(1, 100);
                    UserUtils.removeUserInformation(this);
                }
                break;
        }

    }

    @Override
    public void onFailed(String method, Throwable errorMsg) {
        super.onFailed(method, errorMsg);

        switch (method) {
            case "/account/check_token":
                // A failed token check is treated like a rejected one: home after 100 ms and the
                // saved user cleared.
                handler.sendEmptyMessageDelayed(1, 100);
                // 清除用户信息
                UserUtils.removeUserInformation(this);
                break;
        }

    }

    /**
     * Sends the stored uid and token with the Android ID; the answer arrives in onSuccess or
     * onFailed.
     */
    public final void checkToken() {
        String uuid = AppUtils.getAndroidId(this);
        String uid = UserUtils.getUserUID(this);
        String token = UserUtils.getUserToken(this);

        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("uuid", uuid);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/check_token", params);
    }

    public final void selectIndicator(int position) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setImageResource(R.drawable.indicator_active_guide);
            } else {
                indicators[i].setImageResource(R.drawable.indicator_inactive_guide);
            }
        }

        // 最后一张显示 TryNow
        if (position == indicators.length - 1) {
            binding.tvTryNow.setVisibility(View.VISIBLE);
        } else {
            binding.tvTryNow.setVisibility(View.GONE);
        }
    }

    public final void setupViewPager() {
        binding.layout2.setVisibility(View.VISIBLE);

        List<Integer> imageResIds = new ArrayList<>();

        // 获取当前设备的语言
        String locale = AppUtils.getSystemLanguage(this);
        // Only an exact "zh" selects the Chinese title and images; any other language uses the
        // English set.
        if (locale.equals("zh")) {
            // 默认显示的图片
            binding.imgTitle.setBackgroundResource(R.mipmap.icon_splash_page_title_zh);
            for (int imageResId : ZhGuideImages) {
                imageResIds.add(imageResId);
            }
        } else {
            // 默认显示的图片
            binding.imgTitle.setBackgroundResource(R.mipmap.icon_splash_page_title_en);
            for (int imageResId : ENGlishGuideImages) {
                imageResIds.add(imageResId);
            }
        }
        // 设置适配器
        ResourceImageAdapter adapter = new ResourceImageAdapter(imageResIds);
        binding.viewPager.setAdapter(adapter);

        // 创建页面指示器
        createIndicators(imageResIds.size());

        // 设置第一个指示器为选中状态
        selectIndicator(0);

        // 页面切换时更新指示器状态
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                SplashPageActivity.notifyPageSelected(SplashPageActivity.this, position);
            }
        });

        binding.tvSkip.setOnClickListener(this::onSkipClick);
        binding.tvTryNow.setOnClickListener(this::onTryNowClick);
    }

    public final void createIndicators(int count) {
        indicators = new ImageView[count];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, and this one params object is shared by every dot.
        params.setMargins(12, 0, 12, 0);

        for (int i = 0; i < count; i++) {
            indicators[i] = new ImageView(this);
            indicators[i].setImageResource(R.drawable.indicator_inactive_guide);
            indicators[i].setLayoutParams(params);
            binding.indicatorLayout.addView(indicators[i]);
        }
    }

}
