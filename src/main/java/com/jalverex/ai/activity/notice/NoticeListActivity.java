/*
 * Shows the notice list screen, with a title bar holding a back button and a vertical list.
 * initView titles the bar, wires the back button and attaches a SystemNoticeAdapter to the
 * recycler view through a LinearLayoutManager. No request is made here: onSuccess and initData
 * only pass through to the base class. newInstance starts the screen from any Context.
 */
package com.jalverex.ai.activity.notice;

import app.adapter.SystemNoticeAdapter;

import app.network.ApiRouter;

import app.network.DataModel;

import app.ui.BaseActivity;

import app.ui.binding.NoticeListBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalverex.ai.R;

public class NoticeListActivity extends BaseActivity<NoticeListBinding, DataModel> {

    public SystemNoticeAdapter adapter;


    @Override
    public NoticeListBinding createBinding() {
        return NoticeListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
    }

    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.include.tvTitle.setText(R.string.notice);

        // The adapter is kept in a public field so the same instance the recycler view draws from
        // stays reachable after initView.
        adapter = new SystemNoticeAdapter(this);
        binding.recyclerNotice.setAdapter(adapter);
        binding.recyclerNotice.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Closes with no result set, since newInstance starts this screen with startActivity rather
     * than for a result.
     */
    private void onBackClick(View view) {
        finish();
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "NoticeListActivity";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
    }
}
