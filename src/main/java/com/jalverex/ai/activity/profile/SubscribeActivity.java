/*
 * Loads the user's orders from /bill/order/pageList one page at a time into the orders list shown
 * by the RecyclerView adapter. Pull-to-refresh resets currentPage to 1 and load-more increments
 * it, and both then call requestOrders. onSuccess clears the list when the server reports page 1,
 * appends the page's records and closes the refresh and load-more indicators. It shows the empty
 * view when no order is held.
 */
package com.jalverex.ai.activity.profile;

import app.adapter.SubscribeAdapter;
import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.SubscribeBinding;
import app.util.UserUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.BillOrderPageListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's orders (subscriptions and their payment state), a paged list with pull-to-refresh
 * and load-more, as PointDetailActivity pages the point records.
 */
public class SubscribeActivity extends BaseActivity<SubscribeBinding, DataModel> {

    /**
     * Built once in initView over orders and redrawn with notifyDataSetChanged after each page
     * arrives.
     */
    public SubscribeAdapter subscribeAdapter;
    /**
     * 1-based page index sent as "current".
     */
    public int currentPage = 1;
    /**
     * Number of records requested per page, sent as "pageSize".
     */
    public int pageSize = 10;
    /**
     * Collects every page loaded so far. It is cleared only when the server answers with page 1.
     */
    public List<BillOrderPageListEntity.Data.Records> orders = new ArrayList<>();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, SubscribeActivity.class));
    }

    @Override
    public SubscribeBinding createBinding() {
        return SubscribeBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(v -> finish());
        binding.include.tvTitle.setText(R.string.subscribe);
        subscribeAdapter = new SubscribeAdapter(this, orders);
        binding.recyclerSubscribe.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSubscribe.setAdapter(subscribeAdapter);
        binding.refreshLayout.setHeaderView(new HeaderView(this));
        binding.refreshLayout.setFooterView(new FooterView(this));
        binding.refreshLayout.setOnRefreshListener(() -> {
            // A refresh restarts from page 1, so its answer clears the list before adding rows.
            currentPage = 1;
            requestOrders();
        });
        binding.refreshLayout.setOnLoadMoreListener(() -> {
            // The page number is advanced before the request. onSuccess rolls it back if that page
            // fails, so the next load-more asks for the same page again.
            currentPage++;
            requestOrders();
        });
    }

    @Override
    public void initData() {
        super.initData();
        requestOrders();
    }

    public final void requestOrders() {
        HashMap<String, Object> map = new HashMap<>();
        // userId is the stored uid, which is empty for a guest.
        map.put("userId", UserUtils.getUserUID(this));
        map.put("current", currentPage);
        map.put("pageSize", pageSize);
        presenter.getData("/bill/order/pageList", map);
    }

    @Override
    public void onSuccess(String path, Object obj) {
        super.onSuccess(path, obj);
        // Other request paths can arrive here too; only the order list is handled.
        if (!"/bill/order/pageList".equals(path)) {
            return;
        }
        // The refresh indicator is closed whatever the outcome.
        binding.refreshLayout.finishRefresh(true);
        BillOrderPageListEntity entity = (BillOrderPageListEntity) obj;
        if (entity.getCode() != 0 || entity.getData() == null) {
            // A failed load-more undoes the page increment. For example, if page 3 fails,
            // currentPage goes back to 2. A failed first page leaves the list unchanged.
            if (currentPage > 1) {
                currentPage--;
                binding.refreshLayout.finishLoadMore(false, true);
            }
            return;
        }
        BillOrderPageListEntity.Data data = entity.getData();
        // The server's own page number decides the clear, so a page 1 answer from either a refresh
        // or the first load replaces every row.
        if (data.getCurrent() == 1) {
            orders.clear();
        }
        // Load-more stays open until the last page the server reports has arrived.
        binding.refreshLayout.finishLoadMore(true, currentPage < data.getPages());
        // A page whose records are null still counts as loaded; it just adds nothing.
        if (data.getRecords() != null) {
            orders.addAll(data.getRecords());
        }
        subscribeAdapter.notifyDataSetChanged();
        // The empty hint appears only when no rows are held after this page.
        binding.layoutNoRecordYet.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public String getPageName() {
        return "SubscribeActivity";
    }
}
