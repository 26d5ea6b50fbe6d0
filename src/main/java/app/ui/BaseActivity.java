/*
 * Abstract base screen that, in onCreate, registers itself with the application and locks portrait
 * orientation. It then applies the system language and rescales display density to a 375-wide
 * design before inflating the subclass's view binding. A Presenter is bound to the subclass's
 * model with this screen as its result callback before initView and initData run. Presenter
 * results come back through onSuccess and onFailed, where any failure or a nonzero code or status
 * closes the loading dialog and shows a toast. The page name from the subclass feeds the
 * MobclickAgent page timing in onResume and onPause, and onDestroy undoes the registration, the
 * density listener and the presenter binding.
 */
package app.ui;

import app.network.DataModel;
import app.network.Presenter;
import app.network.ResultCallback;
import app.ui.binding.StatusBarBinding;
import app.util.AppUtils;
import app.util.CacheUtils;
import app.util.DialogManager;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import androidx.viewbinding.ViewBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.umeng.analytics.MobclickAgent;
import com.jalverex.ai.MyApplication;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseAccountEntity;
import com.jalverex.ai.entity.BaseEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * VB is the generated view binding type and M the model handed to the presenter; this screen is
 * passed to the presenter as its ResultCallback.
 */
public abstract class BaseActivity<VB extends ViewBinding, M extends DataModel> extends AppCompatActivity implements ResultCallback {

    /**
     * Language code read from the system in onCreate and also written to the cache under the key
     * locale.
     */
    public String locale = "";
    public VB binding;
    public Toolbar toolbar;
    public Dialog loadingDialog;
    public Presenter presenter;
    /**
     * Set from getPageName only after initView and initData, so it is still null while those run.
     */
    public String pageName;

    /**
     * 设计稿的宽度
     */
    public float designWidth = 375;
    /**
     * 原始Density
     */
    public float nonCompatDensity;
    /**
     * Scaled font density captured together with nonCompatDensity; its ratio to nonCompatDensity
     * carries the user's font scale into the rescaled metrics.
     */
    public float scaledDensity;
    /**
     * Registered on the application by setCustomDensity; the anonymous listener holds a reference
     * to this activity, so onDestroy must unregister it.
     */
    private ComponentCallbacks densityCallbacks;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application class keeps a list of live activities; the matching removeActivity call
        // is in onDestroy.
        MyApplication app = (MyApplication) getApplication();
        app.addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        locale = AppUtils.getSystemLanguage(this);
        CacheUtils.put(BaseActivity.this, "locale", locale);
        // The locale goes to the JVM default and to the base context's resources before the layout
        // is inflated, so strings resolved during inflation use the system language.
        Locale myLocale = new Locale(locale);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.setLocale(myLocale);
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        // Density is rescaled before createBinding so the inflated views are sized with the
        // design-width density.
        setCustomDensity(this, getApplication());
        binding = createBinding();
        setContentView(binding.getRoot());
        // A new Presenter is bound before initView and initData, so those hooks can already issue
        // requests through it.
        presenter = new Presenter();
        presenter.bind(this, setModel());
        initView();
        initData();
        pageName = getPageName();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A value of 0 means the screen has no options menu; any other value is inflated as a menu
        // resource id.
        if (getMenuRes() != 0) {
            getMenuInflater().inflate(getMenuRes(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Teardown leaves the application's activity list, drops the density listener, hides the
        // keyboard, then unbinds the presenter.
        super.onDestroy();
        MyApplication app = (MyApplication) getApplication();
        app.removeActivity(this);
        if (densityCallbacks != null) {
            app.unregisterComponentCallbacks(densityCallbacks);
            densityCallbacks = null;
        }
        hideKeyboard();
        presenter.unBind();
        if (loadingDialog != null) loadingDialog = null;
    }

    @Override
    public void onFailed(String retry, Throwable t) {
        // Every failure shows the retry toast and closes the loading dialog; when getNetWorkState
        // returns -1 the no-network toast is shown as well.
        ToastUtils.showToast(getString(R.string.try_again));
        dismissLoading();
        Logger.log("onFailed: " + retry + " = " + t.toString());
        if (NetworkUtils.getNetWorkState(this) == -1)
            ToastUtils.showToast(getString(R.string.tips_no_network));
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here: the activity finishes and returns true, so super.onKeyDown
            // never sees it; other keys fall through.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            // Only menus whose class is named MenuBuilder, compared ignoring case, get the icon
            // change.
            String clazz = menu.getClass().getSimpleName();
            if (clazz.equalsIgnoreCase("MenuBuilder")) {
                // 让菜单项显示图标
                try {
                    // The method is looked up and called by reflection; if either step throws, the
                    // stack trace is printed and the menu still opens, without icons.
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing that onResume started under the same pageName; subclasses turn both
        // calls off through enableStatistics.
        if (enableStatistics()) {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enableStatistics()) {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }

    /**
     * 是否打开友盟统计
     */
    public boolean enableStatistics() {
        return true;
    }

    @Override
    public void onSuccess(String retry, Object data) {
        // Zero code or status means success and nothing happens here; null and other types also
        // pass through, since instanceof is false for them.
        if (data instanceof BaseEntity) {
            BaseEntity baseData = (BaseEntity) data;
            if (baseData.getCode() != 0) {
                dismissLoading();
                ToastUtils.showErrorMsg(this, baseData.getCode(), baseData.getMessage());
            }
        }
        // Account responses report their outcome through getStatus instead of getCode and use a
        // separate error-message helper.
        if (data instanceof BaseAccountEntity) {
            BaseAccountEntity baseAccountEntity = (BaseAccountEntity) data;
            if (baseAccountEntity.getStatus() != 0) {
                dismissLoading();
                ToastUtils.showUserErrorMsg(this, baseAccountEntity.getStatus());
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Only acts when some view has focus, because its window token is needed to hide the soft
        // keyboard.
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void dismissLoading() {
        // Does nothing when no loading dialog was shown; the loadingDialog reference is kept after
        // dismissal.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            DialogManager.getInstance().stopTimer();
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    public int getMenuRes() {
        // 0 tells onCreateOptionsMenu to inflate nothing; override with a menu resource id to add
        // one.
        return 0;
    }

    /**
     * Screens that draw their own status bar return false.
     */
    public boolean useDefaultStatusBar() {
        return true;
    }

    /**
     * Screens that style themselves return false.
     */
    public boolean useDefaultStyle() {
        return true;
    }

    /**
     * Name used for analytics page timing; read once at the end of onCreate.
     */
    public abstract String getPageName();

    /**
     * Supplies the model bound to the presenter; called once during onCreate.
     */
    public abstract M setModel();

    /**
     * Called once in onCreate after locale and density are applied; its root becomes the content
     * view, so it must not return null.
     */
    public abstract VB createBinding();

    public void setStatusBarTitle(StatusBarBinding statusBarBinding, String title) {
        // Only the title text of the given status bar binding is changed.
        statusBarBinding.tvTitle.setText(title);
    }

    public final void showKeyboard(EditText editText) {
        final InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public void showLoading() {
        // Each call replaces the stored reference with a new dialog from DialogManager, so
        // dismissLoading closes only the most recent one.
        loadingDialog = DialogManager.getInstance().dialogLoading(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1.0 is reset by applying a default Configuration, so system
        // font size settings do not resize text; this check runs on every getResources call.
        if (resources.getConfiguration().fontScale != 1.0f) {
            // 非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void onEvent(int event) {
    }

    public void onBeforeLoad() {
    }

    /**
     * 按设计稿宽度适配屏幕密度
     */
    public final void setCustomDensity(@NonNull final Activity activity, @NonNull final Application application) {
        // The application's DisplayMetrics object itself is changed below, so the new values
        // affect later use of the application's resources, not just this activity.
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        Logger.log("setCustomDensity sNonCompatDensity:" + nonCompatDensity + " appDisplayMetrics.density:" + appDisplayMetrics.density);
        // nonCompatDensity is 0 only before the first call on this instance; that call records the
        // untouched densities and registers the font-change listener once.
        if (nonCompatDensity == 0) {
            nonCompatDensity = appDisplayMetrics.density;
            scaledDensity = appDisplayMetrics.scaledDensity;
            densityCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // The refreshed value only takes effect the next time setCustomDensity
                        // runs.
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            };
            application.registerComponentCallbacks(densityCallbacks);
        }

        // Example: widthPixels 1080 over designWidth 375 gives density 2.88; with scaledDensity
        // 3.3 over original density 3.0 the ratio 1.1 gives 3.168; densityDpi is 160 × 2.88 =
        // 460.8, truncated to 460, with 160 the platform's baseline dpi.
        float targetDensity = appDisplayMetrics.widthPixels / designWidth;
        float targetScaledDensity = targetDensity * (scaledDensity / nonCompatDensity);
        int targetDensityDpi = (int) (160 * targetDensity);

        Logger.log("targetDensity:" + targetDensity + ",targetScaledDensity:" + targetScaledDensity + ",targetDensityDpi:" + targetDensityDpi);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's metrics get the same three values so its own layouts use the design-width
        // scale.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

}
