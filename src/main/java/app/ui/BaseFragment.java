/*
 * Abstract base fragment that, in onCreateView, inflates the subclass's view binding and binds a
 * new Presenter to the subclass's model with this fragment as result callback. initView and
 * initData then run before the page name is recorded. Presenter results arrive through onSuccess
 * and onFailed, which close the loading dialog and show a toast on failure or on a nonzero code or
 * status. Analytics page timing runs in onResume and onPause only while the user-visible hint is
 * true. onDestroyView unbinds the presenter, so each view lifetime pairs one bind with one unbind.
 */
package app.ui;

import app.network.DataModel;
import app.network.Presenter;
import app.network.ResultCallback;
import app.util.DialogManager;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import androidx.viewbinding.ViewBinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseAccountEntity;
import com.jalverex.ai.entity.BaseEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFragment<VB extends ViewBinding, M extends DataModel> extends Fragment implements ResultCallback {
    public boolean pageLoaded = false;
    public VB binding;
    public Presenter presenter;
    public Dialog loadingDialog;
    /**
     * Null until the first onCreateView finishes, which is why the analytics calls check it.
     */
    public String pageName;

    @Override
    public void onFailed(String retry, Throwable t) {
        ToastUtils.showToast(getString(R.string.try_again));
        dismissLoading();
        Logger.log("onFailed: " + retry + " = " + t.toString());
        // Uses getContext, so the network check needs the fragment to still be attached when the
        // failure arrives.
        if (NetworkUtils.getNetWorkState(getContext()) == -1)
            ToastUtils.showToast(getString(R.string.tips_no_network));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gated on getUserVisibleHint, so a fragment whose hint is false records no page time.
        if (this.getUserVisibleHint()) {
            if (null != pageName) MobclickAgent.onPageEnd(pageName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.getUserVisibleHint()) {
            if (null != pageName) MobclickAgent.onPageStart(pageName);
        }
    }

    @Override
    public void onSuccess(String retry, Object data) {
        // Same checks as the activity: zero is success and passes silently, while errors are shown
        // against the hosting activity.
        if (data instanceof BaseEntity) {
            BaseEntity baseData = (BaseEntity) data;
            if (baseData.getCode() != 0) {
                dismissLoading();
                ToastUtils.showErrorMsg(getActivity(), baseData.getCode(), baseData.getMessage());
            }
        }
        if (data instanceof BaseAccountEntity) {
            BaseAccountEntity baseAccountEntity = (BaseAccountEntity) data;
            if (baseAccountEntity.getStatus() != 0) {
                dismissLoading();
                ToastUtils.showUserErrorMsg(getActivity(), baseAccountEntity.getStatus());
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Needs an attached activity, since getActivity returns null once the fragment is
        // detached.
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            DialogManager.getInstance().stopTimer();
        }
    }

    /**
     * Same effect as dismissLoading.
     */
    public void hideLoading() {
        dismissLoading();
    }

    public void showLoading() {
        loadingDialog = DialogManager.getInstance().dialogLoading(getActivity());
    }

    public abstract String getPageName();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding comes first because its root is returned as the fragment's view; presenter
        // setup follows so initView and initData can request data.
        binding = createBinding(inflater, container);
        View view = binding.getRoot();
        presenter = new Presenter();
        presenter.bind(this, setModel());
        initView();
        initData();
        pageName = getPageName();
        return view;
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; a fragment whose view is recreated gets a fresh
        // Presenter each time.
        presenter.unBind();
    }

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract M setModel();
}
