/*
 * Generic host screen that loads one fragment, chosen by the integer type extra passed to
 * newInstance, under a shared header with a back button. Types 2 and 5 also set the header title
 * and icon, and type 2 adds a points-tips button. The other types leave the header as laid out.
 * setUserAccount lets a caller show the available points in the header.
 */
package com.jalverex.ai.activity;

import app.ui.BaseFragment;

import app.ui.binding.MultiplexActivityBinding;

import app.home.HistoryHomeFragment;
import app.home.MediaHomeFragment;
import app.home.ProfileHomeFragment;

import app.talsalia.VideoTranslateFragment;
import app.talsalia.TalsaLiaFragment;

import app.network.ApiRouter;
import app.network.DataModel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.util.DialogManager;
import app.util.AppUtils;

import app.ui.BaseActivity;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.UserAccountMsgEntity;

public class MultiplexActivity extends BaseActivity<MultiplexActivityBinding, DataModel> {

    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, MultiplexActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public MultiplexActivityBinding createBinding() {
        return MultiplexActivityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean enableStatistics() {
        return false;
    }

    @Override
    public String getPageName() {
        return "MultiplexActivity";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        // 选择要加载的 fragment
        BaseFragment baseFragment = null;
        // A missing extra gives 0, which matches no case, so no fragment is added and the frame
        // stays empty.
        int type = getIntent().getIntExtra("type", 0);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Types 4 and 6 reuse MediaHomeFragment, with arguments 1 and 2.
        switch (type) {
            case 2: // 视频翻译
                baseFragment = VideoTranslateFragment.newInstance();
                binding.include.tvTitle.setText(R.string.video_translation);
                binding.include.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_ai, 0);
                binding.include.imgPointsTips.setVisibility(View.VISIBLE);
                binding.include.imgPointsTips.setOnClickListener(this::onPointsTipsClick);
                break;
            case 3: // 拍照说
                baseFragment = TalsaLiaFragment.newInstance();
                break;
            case 4: // 我的创作
                baseFragment = MediaHomeFragment.newInstance(1);
                break;
            case 5: // 生成历史
                baseFragment = HistoryHomeFragment.newInstance();
                binding.include.tvTitle.setText(R.string.my_generation);
                binding.include.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_generation, 0, 0, 0);
                // Sets 15 pixels of padding between the title text and its left icon.
                binding.include.tvTitle.setCompoundDrawablePadding(15);
                break;
            case 6: // 我的发表
                baseFragment = MediaHomeFragment.newInstance(2);
                break;
            case 1: // 我的
                baseFragment = ProfileHomeFragment.newInstance();
                break;
            default:
                break;
        }
        if (baseFragment != null) {
            // The transaction is committed only when a fragment was chosen.
            ft.add(R.id.layout_frame, baseFragment).commit();
        }

    }

    /**
     * 显示账户可用点数
     *
     * @param accountMsg 账户信息
     */
    public void setUserAccount(UserAccountMsgEntity.Data accountMsg) {
        // formatPoints turns the available point value into text before it is shown, and the view
        // is made visible afterwards.
        binding.include.tvUserPts.setText(AppUtils.formatPoints(accountMsg.getAvailablePoint()));
        binding.include.tvUserPts.setVisibility(View.VISIBLE);
    }

    private void onPointsTipsClick(View view) {
        // 显示点数规则弹框
        DialogManager.getInstance().dialogVideoTranslatePointsTips(this);
    }

    private void onBackClick(View view) {
        // 返回
        finish();
    }
}
