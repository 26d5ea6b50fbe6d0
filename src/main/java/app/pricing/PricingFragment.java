/*
 * Shows a membership plan page for a starter (1) or pro (2) plan, lets the user pick a monthly or
 * yearly period, and runs the purchase. The plan comes from the "type" argument. planType and
 * billingPeriod drive updatePlanUi, which also sets productId, the key that later purchases and
 * orders use. On domestic shop builds, payment goes through a method-choice dialog, then
 * createOrder, then either an Alipay thread or WeChat pay. Elsewhere, BillingManager callbacks run
 * connect, product query and purchase flow, then call createOrder with the purchase token. Every
 * successful payment path ends in queryOrder, whose status decides the toast and whether the
 * activity closes.
 */
package app.pricing;

import app.adapter.MemberBenefitsAdapter;

import app.pay.PayResult;

import app.ui.BaseFragment;

import app.ui.binding.PricingBinding;

import app.network.DataModel;
import app.network.ApiRouter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogManager;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.ImageLoader;
import app.util.AppUtils;
import app.util.LogAgentUtils;
import app.util.Logger;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.jalverex.ai.AppResources;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.activity.pricing.FeaturesActivity;
import com.jalverex.ai.entity.BillCreateOrderEntity;
import com.jalverex.ai.entity.BillQueryOrderEntity;
import com.jalverex.ai.entity.MemberBenefitsEntity;
import com.jalverex.ai.entity.PaymentAlipayEntity;
import com.jalverex.ai.wxapi.WXPayEntryActivity;

import app.billing.BillingManager;

import app.membership.MemberBenefitsStore;

import app.span.UserAgreementSpan;
import app.span.PrivacyPolicySpan;

import app.wechat.WechatPayCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callback interfaces: the plan-change dialog calls onConfirmClick, the
 * payment-method dialog calls onConfirmPaymentClick, and BillingManager reports setup, products,
 * purchases and errors through the BillingCallback methods.
 */
public class PricingFragment extends BaseFragment<PricingBinding, DataModel> implements DialogManager.PlanChangeListener, BillingManager.BillingCallback, DialogManager.ChoosePaymentMethodListener {
    /**
     * Plan chosen from the "type" argument: STARTER_PLAN (1) or 2 for pro. Any other value leaves
     * the plan-specific styling, productId and order item names unset.
     */
    public int planType;
    /**
     * Server order id from the last successful createOrder response. queryOrder sends it, so it is
     * null until an order has been created.
     */
    public String orderId;
    public static final int STARTER_PLAN = 1;
    /**
     * Period selector: 1 is monthly and 2 is yearly, as buildTrackingParams labels them. It starts
     * yearly to match the yearly benefit list loaded in initData.
     */
    public int billingPeriod = 2;
    /**
     * Pay type of the last createOrder call: 1 Alipay, 2 WeChat, 5 Google Play, as
     * createPaymentPlatformMap labels them. onSuccess uses it to choose how to continue after an
     * order is created. It stays 0 before any order.
     */
    public int payMethod;
    /**
     * Set in initView from the system language. It picks the price and point strings, the link
     * offsets in setupPrivacyLinks and the language sent with orders.
     */
    public boolean isChinese = true;

    /**
     * Stores the plan under the "type" argument that initView reads; initView falls back to 2 when
     * the argument is absent.
     */
    public static PricingFragment newInstance(int paramType) {
        PricingFragment fragment = new PricingFragment();
        Bundle args = new Bundle();
        args.putInt("type", paramType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Benefit rows shown in the grid, rebuilt from FakeDataProvider whenever the period changes.
     */
    public List<MemberBenefitsEntity> memberBenefits;
    public MemberBenefitsAdapter benefitsAdapter;
    /**
     * Purchase from the last completed Google Play flow. The submit response consumes it by token,
     * so it must be set before that response arrives.
     */
    public Purchase pendingPurchase;
    /**
     * Displayed price and point strings, filled per language in initView and shown on the buy
     * button by updatePlanUi.
     */
    public String starterYearPrice;
    public String starterMonthPrice;
    public String proYearPrice;
    public String proMonthPrice;
    public String starterYearPoints;
    public String starterMonthPoints;
    public String proYearPoints;
    public String proMonthPoints;
    /**
     * List prices passed to the payment-method dialog on domestic shop builds; unlike the
     * displayed prices they do not change with language.
     */
    public String proYearListPrice = "1668.00";
    public String proMonthListPrice = "209.00";
    public String starterYearListPrice = "708.00";
    public String starterMonthListPrice = "69.00";

    /**
     * Created in initData only when the build is not a domestic shop, so it stays null on domestic
     * builds; onDestroy checks for that.
     */
    public BillingManager billingManager;
    /**
     * Last product list reported by onProductDetailsLoaded.
     */
    public List<ProductDetails> productDetailsList = new ArrayList<>();

    /**
     * Product key for Google Play purchases and orders. updatePlanUi overwrites this initial value
     * for plans 1 and 2.
     */
    public String productId = "android.test.purchased";

    @Override
    public PricingBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return PricingBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initView() {
        // Read first because the plan styling, updatePlanUi and the benefit list all branch on
        // planType.
        planType = getArguments().getInt("type", 2);

        // Exact match on "zh"; any other language takes the second set of prices and points.
        isChinese = AppUtils.getSystemLanguage(getContext()).equals("zh");

        if (isChinese) {
            starterYearPrice = "708";
            starterMonthPrice = "69";
            proYearPrice = "1668";
            proMonthPrice = "209";
            starterYearPoints = "60,0000";
            starterMonthPoints = "5,0000";
            proYearPoints = "240,0000";
            proMonthPoints = "20,0000";
        } else {
            starterYearPrice = "94.8";
            starterMonthPrice = "9.9";
            proYearPrice = "238.8";
            proMonthPrice = "29.9";
            starterYearPoints = "600,000";
            starterMonthPoints = "50,000";
            proYearPoints = "2,400,000";
            proMonthPoints = "200,000";
        }

        // Plan-specific look that does not depend on the period; the period-dependent highlight is
        // left to updatePlanUi.
        if (planType == 2) {
            binding.layoutV.setBackgroundResource(AppResources.mipmap.icon_pro_bg);
            binding.imgV.setBackgroundResource(AppResources.mipmap.icon_pro_v);
            binding.tvPopular.setVisibility(View.VISIBLE);
            binding.tvYearCouponPrice.setText(AppResources.string.pricing_pro_coupon_price_tips);
            binding.tvYearCouponPrice.setTextColor(Color.parseColor("#725093"));
            binding.imgView1.setBackgroundResource(AppResources.mipmap.icon_pro_select_1);
            binding.imgView2.setBackgroundResource(AppResources.mipmap.icon_pro_select_2);
            binding.tvYearPrice.setText(proYearPrice);
            binding.tvMonthPrice.setText(proMonthPrice);
            binding.tvBuyCardPts.setTextColor(Color.parseColor("#B26DFF"));
            binding.tvMemberBenefits.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_vip_crown_pro, 0, AppResources.mipmap.icon_member_two, 0);
        } else if (planType == STARTER_PLAN) {
            binding.layoutV.setBackgroundResource(AppResources.mipmap.icon_starter_bg);
            binding.imgV.setBackgroundResource(AppResources.mipmap.icon_starter_v);
            binding.tvPopular.setVisibility(View.GONE);
            binding.tvYearCouponPrice.setText(AppResources.string.pricing_starter_coupon_price_tips);
            binding.tvYearCouponPrice.setTextColor(Color.parseColor("#505E93"));
            binding.imgView1.setBackgroundResource(AppResources.mipmap.icon_starter_select_1);
            binding.imgView2.setBackgroundResource(AppResources.mipmap.icon_starter_select_2);
            binding.tvYearPrice.setText(starterYearPrice);
            binding.tvMonthPrice.setText(starterMonthPrice);
            binding.tvBuyCardPts.setTextColor(Color.parseColor("#59D0FF"));
            binding.tvMemberBenefits.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_vip_crown_starter, 0, AppResources.mipmap.icon_member_one, 0);
        }
        // The adapter starts empty and is filled in initData; the grid has three columns and
        // scrolls vertically.
        benefitsAdapter = new MemberBenefitsAdapter(getContext());
        binding.recyclerMember.setAdapter(benefitsAdapter);
        binding.recyclerMember.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        // Runs once before any tab click so productId and the buy button already match the default
        // yearly period.
        updatePlanUi();
        setupPrivacyLinks();

        // Click handlers are bound last, after productId and all texts are set.
        binding.layoutYear.setOnClickListener(this::selectYearPlan);
        binding.layoutMonth.setOnClickListener(this::selectMonthPlan);
        binding.tvViewPlanBenefits.setOnClickListener(this::showPlanBenefits);
        binding.layoutPay.setOnClickListener(this::onPayClick);
    }

    /**
     * Switches to yearly. updatePlanUi recomputes productId, so a payment started afterwards uses
     * the yearly product. The benefit grid is then reloaded with the yearly flag.
     */
    private void selectYearPlan(View v) {
        billingPeriod = 2;
        updatePlanUi();
        LogAgentUtils.INSTANCE.sendLogAgent("billing_tab_switch", "click");
        memberBenefits = FakeDataProvider.fakeMemberBenefitsList(planType, true);
        benefitsAdapter.setList(memberBenefits);
    }

    /**
     * Same steps as selectYearPlan, with period 1 and the monthly benefit list.
     */
    private void selectMonthPlan(View v) {
        billingPeriod = 1;
        updatePlanUi();
        LogAgentUtils.INSTANCE.sendLogAgent("billing_tab_switch", "click");
        memberBenefits = FakeDataProvider.fakeMemberBenefitsList(planType, false);
        benefitsAdapter.setList(memberBenefits);
    }

    private void showPlanBenefits(View v) {
        FeaturesActivity.newInstance(getContext(), 3);
    }

    /**
     * A user with any VIP level first sees the plan-change dialog, and payment only starts when
     * that dialog calls onConfirmClick. Level 0 goes straight to startPayment.
     */
    private void onPayClick(View v) {
        if (MemberBenefitsStore.getVipLevel(getContext()) != 0) {
            DialogManager.getInstance().dialogPlanChange(getContext());
            // The listener is set on the shared DialogManager instance right after the dialog is
            // shown, and points back at this fragment.
            DialogManager.getInstance().setPlanChangeListener(this);
            return;
        }
        startPayment();
    }

    @NonNull
    public final HashMap<String, Object> buildTrackingParams() {
        HashMap<String, Object> params = new HashMap<>();
        if (planType == STARTER_PLAN) {
            params.put("selected_plan", "starter");
        } else if (planType == 2) {
            params.put("selected_plan", "pro");
        }

        if (billingPeriod == 1) {
            params.put("selected_plan_period", "monthly");
        } else if (billingPeriod == 2) {
            params.put("selected_plan_period", "yearly");
        }
        params.put("payType", payMethod);
        return params;
    }

    /**
     * Highlights the chosen period tile and fills the buy button for the current plan and period.
     * It also sets productId, so it must run after every change of planType or billingPeriod and
     * before a payment starts. Example: planType 2 with billingPeriod 1 shows proMonthPoints and
     * proMonthPrice and sets productId to vip_pro_monthly. Plans other than 1 and 2 change
     * nothing.
     */
    public final void updatePlanUi() {
        if (planType == STARTER_PLAN) {
            if (billingPeriod == 2) {
                binding.layoutYear.setBackgroundResource(AppResources.drawable.shape_starter_select_true);
                binding.layoutMonth.setBackgroundResource(AppResources.drawable.shape_starter_select_false);
                binding.tvYearVip.setTextColor(Color.parseColor("#95C5FF"));
                binding.tvYearMoneyLogo.setTextColor(Color.parseColor("#95C5FF"));
                binding.tvYearPrice.setTextColor(Color.parseColor("#95C5FF"));
                binding.tvMonthVip.setTextColor(Color.parseColor("#EEEDFF"));
                binding.tvMonthMoneyLogo.setTextColor(Color.parseColor("#EEEDFF"));
                binding.tvMonthPrice.setTextColor(Color.parseColor("#EEEDFF"));
                // layoutSelect is shown only for yearly and hidden for monthly.
                binding.layoutSelect.setVisibility(View.VISIBLE);
                binding.tvBuyCardPts.setText(starterYearPoints + " " + getString(AppResources.string.pricing_pts));
                binding.tvBuyPrice.setText(getString(AppResources.string.money_logo) + " " + starterYearPrice);
                binding.tvBuyCardTips.setText(AppResources.string.pricing_buy_year_card);
                productId = "vip_starter_yearly";
            } else {
                binding.layoutYear.setBackgroundResource(AppResources.drawable.shape_starter_select_false);
                binding.layoutMonth.setBackgroundResource(AppResources.drawable.shape_starter_select_true);
                binding.tvYearVip.setTextColor(Color.parseColor("#EEEDFF"));
                binding.tvYearMoneyLogo.setTextColor(Color.parseColor("#EEEDFF"));
                binding.tvYearPrice.setTextColor(Color.parseColor("#EEEDFF"));
                binding.tvMonthVip.setTextColor(Color.parseColor("#95C5FF"));
                binding.tvMonthMoneyLogo.setTextColor(Color.parseColor("#95C5FF"));
                binding.tvMonthPrice.setTextColor(Color.parseColor("#95C5FF"));
                binding.layoutSelect.setVisibility(View.GONE);
                binding.tvBuyCardPts.setText(starterMonthPoints + " " + getString(AppResources.string.pricing_pts));
                binding.tvBuyPrice.setText(getString(AppResources.string.money_logo) + " " + starterMonthPrice);
                binding.tvBuyCardTips.setText(AppResources.string.pricing_buy_month_card);
                productId = "vip_starter_monthly";
            }
        } else if (planType == 2) {
            if (billingPeriod == 2) {
                binding.layoutYear.setBackgroundResource(AppResources.drawable.shape_pro_select_true);
                binding.layoutMonth.setBackgroundResource(AppResources.drawable.shape_starter_select_false);
                binding.tvYearVip.setTextColor(Color.parseColor("#CA95FF"));
                binding.tvYearMoneyLogo.setTextColor(Color.parseColor("#B26DFF"));
                binding.tvYearPrice.setTextColor(Color.parseColor("#B26DFF"));
                binding.tvMonthVip.setTextColor(Color.parseColor("#EEEDFF"));
                binding.tvMonthMoneyLogo.setTextColor(Color.parseColor("#E0CEFF"));
                binding.tvMonthPrice.setTextColor(Color.parseColor("#E0CEFF"));
                binding.layoutSelect.setVisibility(View.VISIBLE);
                binding.tvBuyCardPts.setText(proYearPoints + " " + getString(AppResources.string.pricing_pts));
                binding.tvBuyPrice.setText(getString(AppResources.string.money_logo) + " " + proYearPrice);
                binding.tvBuyCardTips.setText(AppResources.string.pricing_buy_year_card);
                productId = "vip_pro_yearly";
            } else {
                binding.layoutYear.setBackgroundResource(AppResources.drawable.shape_starter_select_false);
                binding.layoutMonth.setBackgroundResource(AppResources.drawable.shape_pro_select_true);
                binding.tvYearVip.setTextColor(Color.parseColor("#EEEDFF"));
                binding.tvYearMoneyLogo.setTextColor(Color.parseColor("#E0CEFF"));
                binding.tvYearPrice.setTextColor(Color.parseColor("#E0CEFF"));
                binding.tvMonthVip.setTextColor(Color.parseColor("#CA95FF"));
                binding.tvMonthMoneyLogo.setTextColor(Color.parseColor("#B26DFF"));
                binding.tvMonthPrice.setTextColor(Color.parseColor("#B26DFF"));
                binding.layoutSelect.setVisibility(View.GONE);
                binding.tvBuyCardPts.setText(proMonthPoints + " " + getString(AppResources.string.pricing_pts));
                binding.tvBuyPrice.setText(getString(AppResources.string.money_logo) + " " + proMonthPrice);
                binding.tvBuyCardTips.setText(AppResources.string.pricing_buy_month_card);
                productId = "vip_pro_monthly";
            }
        }
    }

    /**
     * Turns two ranges of the purchase notice into clickable, colored agreement and privacy links.
     * The ranges are fixed character offsets into each language's string resource. Editing the
     * translated text without moving these offsets puts the links on the wrong characters, and an
     * end past the text length makes setSpan throw.
     */
    public final void setupPrivacyLinks() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(AppResources.string.pricing_buy_tips));
        if (isChinese) {
            spannableString.setSpan(new UserAgreementSpan(), 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(AppResources.color.color_B973FF)), 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new PrivacyPolicySpan(), 15, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(AppResources.color.color_B973FF)), 15, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableString.setSpan(new UserAgreementSpan(), 32, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(AppResources.color.color_B973FF)), 32, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new PrivacyPolicySpan(), 53, 67, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(AppResources.color.color_B973FF)), 53, 67, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }
        // LinkMovementMethod is what lets the clickable spans receive taps.
        binding.tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyPolicy.setText(spannableString);
    }

    /**
     * Loads the yearly benefit list to match the default period, shows the user name, avatar and
     * VIP badge, and sets up billing on non-domestic builds.
     */
    @Override
    public void initData() {
        memberBenefits = FakeDataProvider.fakeMemberBenefitsList(planType, true);

        benefitsAdapter.setList(memberBenefits);

        binding.tvUserName.setText(UserUtils.getUserNick(getContext()));
        ImageLoader.getInstance().setImageCircle(getContext(), UserUtils.getUserHeader(getContext()), binding.imgHeader);
        // Levels 1 to 3 get their badge and 0 shows the free badge; any other value leaves the
        // badge views untouched.
        int vipLevel = MemberBenefitsStore.getVipLevel(getContext());
        if (vipLevel != 0) {
            switch (vipLevel) {
                case 1:
                    binding.imgUserVip.setBackgroundResource(AppResources.mipmap.icon_vip_crown_starter);
                    binding.tvUserVip.setText(AppResources.string.pricing_starter);
                    break;
                case 2:
                    binding.imgUserVip.setBackgroundResource(AppResources.mipmap.icon_vip_crown_pro);
                    binding.tvUserVip.setText(AppResources.string.pricing_pro);
                    break;
                case 3:
                    binding.imgUserVip.setBackgroundResource(AppResources.mipmap.icon_vip_crown_business);
                    binding.tvUserVip.setText(AppResources.string.pricing_business);
                    break;
            }
        } else {
            binding.imgUserVip.setBackgroundResource(AppResources.mipmap.icon_vip_crown_free);
            binding.tvUserVip.setText(AppResources.string.pricing_free);
        }

        // BillingManager is created when the page opens, so refunded purchases are cleared before
        // any payment. startPayment relies on this having run on non-domestic builds.
        if (!AppUtils.isDomesticShops(getContext())) {
            billingManager = new BillingManager(getContext(), this);
            billingManager.clearRefundedPurchasesOnStart();
        }
    }

    @Override
    public String getPageName() {
        return "PricingFragment";
    }

    /**
     * Called by the plan-change dialog once an existing member confirms; it continues on the same
     * path as a first-time purchase.
     */
    @Override
    public void onConfirmClick() {
        startPayment();
    }

    /**
     * Domestic builds show the payment-method dialog with the list price and plan name for the
     * current selection, then continue in onConfirmPaymentClick. Other builds open the billing
     * connection, and onBillingSetupFinished takes over. Example: planType 1 with billingPeriod 2
     * passes starterYearListPrice and the starter yearly plan name.
     */
    public final void startPayment() {
        if (AppUtils.isDomesticShops(getContext())) {
            // A plan or period outside 1 and 2 leaves both values empty, and the dialog still
            // opens.
            String moneyUnit = "";
            String itemName = "";
            if (planType == STARTER_PLAN && billingPeriod == 1) {
                moneyUnit = starterMonthListPrice;
                itemName = getString(AppResources.string.pricing_starter_monthly_plan);
            } else if (planType == STARTER_PLAN && billingPeriod == 2) {
                moneyUnit = starterYearListPrice;
                itemName = getString(AppResources.string.pricing_starter_yearly_plan);
            } else if (planType == 2 && billingPeriod == 1) {
                moneyUnit = proMonthListPrice;
                itemName = getString(AppResources.string.pricing_pro_monthly_plan);
            } else if (planType == 2 && billingPeriod == 2) {
                moneyUnit = proYearListPrice;
                itemName = getString(AppResources.string.pricing_pro_yearly_plan);
            }
            DialogManager.getInstance().dialogChoosePaymentMethod(getContext(), moneyUnit, itemName);
            DialogManager.getInstance().setChoosePaymentMethodListener(this);
        } else {
            billingManager.startConnection();
        }
    }

    /**
     * Queries only the current productId, so the selection at the moment of payment decides what
     * is bought. Owned purchases are queried as well.
     */
    @Override
    public void onBillingSetupFinished() {
        billingManager.queryProducts(Collections.singletonList(productId), null);
        billingManager.queryOwnedPurchases();
    }

    @Override
    public void onProductDetailsLoaded(List<ProductDetails> products) {
        productDetailsList = products;

        // Stops at the first known subscription product; otherwise the last loaded product is kept
        ProductDetails simpleOneTimeLicenseProductDetails = null;

        for (ProductDetails product : products) {
            simpleOneTimeLicenseProductDetails = product;
            if ("vip_pro_monthly".equals(product.getProductId())
                    || "vip_pro_yearly".equals(product.getProductId())
                    || "vip_starter_monthly".equals(product.getProductId())
                    || "vip_starter_yearly".equals(product.getProductId())) {
                break;
            }
        }

        // The holder is null only when the list is empty; then no purchase flow starts and a
        // message is logged.
        if (simpleOneTimeLicenseProductDetails != null) {
            // 直接开始支付流程
            billingManager.launchPurchaseFlow(getActivity(), simpleOneTimeLicenseProductDetails);
        } else {
            Logger.log("Billing 找不到商品 vip_pro_monthly");
        }
    }

    /**
     * Keeps the purchase, creates a server order with pay type 5 and the purchase token, and
     * consumes the purchase through BillingManager. The order reply arrives later in onSuccess,
     * while consumePurchase is called right away.
     */
    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        pendingPurchase = purchase;
        createOrder(5, purchase.getPurchaseToken());
        billingManager.consumePurchase(pendingPurchase.getPurchaseToken());
        LogAgentUtils.INSTANCE.sendLogAgent("payment_args_start", "click");
    }

    @Override
    public void onPurchaseAcknowledged(String purchaseToken) {

    }

    /**
     * Billing errors are only logged; no toast or failure event is sent for them.
     */
    @Override
    public void onError(String message) {
        Logger.log(message);
    }

    @Override
    public void onConsumeFinished(String purchaseToken) {

    }

    /**
     * Maps the dialog choice to an order pay type: choice 1 creates a WeChat order (type 2) and
     * choice 2 an Alipay order (type 1). Any other choice creates no order, but the start event is
     * still logged.
     */
    @Override
    public void onConfirmPaymentClick(int paymentMethod) {
        if (paymentMethod == 1) {
            createOrder(2, "");
        } else if (paymentMethod == 2) {
            createOrder(1, "");
        }
        LogAgentUtils.INSTANCE.sendLogAgent("payment_args_start", "click");
    }

    /**
     * Stores payType in payMethod before sending, because the asynchronous reply handlers read it
     * to pick the follow-up and the failure label. The request carries the user, plan, period and
     * language. A Google Play order (type 5) also sends the purchase token and productId. Loading
     * is shown here and dismissed when the createOrder success reply arrives.
     */
    public final void createOrder(int payType, String payToken) {
        payMethod = payType;
        showLoading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", UserUtils.getUserUID(getContext()));
        param.put("comboId", planType);
        param.put("dateType", billingPeriod);
        param.put("payWay", 3);
        param.put("payType", payType);
        param.put("language", isChinese ? "zh" : "en");

        if (payType == 5) {
            param.put("payToken", payToken);
            param.put("productName", productId);
        }

        // The presenter is rebound to this fragment with a new ApiRouter before each request. The
        // reply comes back to onSuccess or onFailed under the same path string.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/bill/order/createOrder", param);
    }

    /**
     * Asks the server for the status of orderId. Every payment path ends here, and the reply is
     * handled in onSuccess.
     */
    public final void queryOrder() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", UserUtils.getUserUID(getContext()));
        param.put("orderId", orderId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/bill/order/queryOrder", param);
    }

    /**
     * Sends a Google Play payment token with productId to the submit endpoint. A reply with code
     * 200 consumes pendingPurchase, so that field must already hold the purchase.
     */
    public final void submitPayment(String payToken) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", UserUtils.getUserUID(getContext()));
        param.put("channel", 5);
        param.put("sceneType", "APP");
        param.put("productName", productId);
        param.put("amount", 1);
        param.put("expireAt", 30);
        param.put("mchOrderNo", "123456789");
        param.put("payToken", payToken);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/payment/submit", param);
    }

    /**
     * Only createOrder failures send a payment_failed event, tagged with the platform of
     * payMethod; other paths get only the base class handling.
     */
    @Override
    public void onFailed(String api, Throwable throwable) {
        super.onFailed(api, throwable);
        switch (api) {
            case "/bill/order/createOrder":
                HashMap<String, Object> failMap = createPaymentPlatformMap();
                LogAgentUtils.INSTANCE.sendFailLogAgent("payment_failed", "event", failMap, throwable.getMessage());
                break;
        }
    }

    /**
     * Hands the Alipay result from the worker thread to a Handler bound to the looper of the
     * thread that builds the fragment. Message 1 carries the result map built in payWithAlipay.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // Status 9000 goes on to queryOrder so the server decides the final result.
                    // Every other status shows the failure toast and logs the raw result.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        checkOrderAfterPay(PricingFragment.this);
                    } else {
                        ToastUtils.showToast(getString(AppResources.string.pay_tips_3));
                        HashMap<String, Object> failMap = new HashMap<>();
                        failMap.put("payment_platform", "alipay");
                        LogAgentUtils.INSTANCE.sendFailLogAgent("payment_failed", "event", failMap , payResult.toString());

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared entry used by the Alipay handler and the WeChat callback to check the order once the
     * payment app returns.
     */
    public static void checkOrderAfterPay(PricingFragment fragment) {
        fragment.queryOrder();
    }

    /**
     * Dispatches by request path. The order endpoints treat code 0 as success and the submit
     * endpoint code 200; any other code returns early.
     */
    @Override
    public void onSuccess(String api, Object response) {
        super.onSuccess(api, response);
        switch (api) {
            case "/bill/order/queryOrder": {
                BillQueryOrderEntity entity = (BillQueryOrderEntity) response;
                if (entity.getCode() != 0) return;
                // Status 2 is the only one that logs payment_success and closes the hosting
                // activity. Statuses 0 to 6 each show their own toast; other values show nothing.
                int statue = entity.getData().getOrderStatus();
                switch (statue) {
                    case 0:
                        ToastUtils.showToast(getString(AppResources.string.pay_tips_0));
                        break;
                    case 1:
                        ToastUtils.showToast(getString(AppResources.string.pay_tips_1));
                        break;
                    case 2:
                        LogAgentUtils.INSTANCE.sendLogAgent("payment_success", "event");
                        ToastUtils.showToast(getString(AppResources.string.pay_tips_2));
                        getActivity().finish();
                        break;
                    case 3:
                        ToastUtils.showToast(getString(AppResources.string.pay_tips_3));
                        break;
                    case 4:
                        ToastUtils.showToast(getString(AppResources.string.pay_tips_4));
                        break;
                    case 5:
                        ToastUtils.showToast(getString(AppResources.string.pay_tips_5));
                        break;
                    case 6:
                        ToastUtils.showToast(getString(AppResources.string.pay_tips_6));
                        break;
                }
                break;
            }
            case "/bill/order/createOrder":
                // Loading is dismissed before the code check so a rejected order does not leave
                // the loading view up.
                dismissLoading();
                BillCreateOrderEntity entity1 = (BillCreateOrderEntity) response;
                if (entity1.getCode() != 0) {

                    HashMap<String, Object> failMap = createPaymentPlatformMap();
                    LogAgentUtils.INSTANCE.sendFailLogAgent("payment_failed", "event", failMap, entity1.getMessage());
                    return;
                }
                // orderId is saved before branching because every follow-up ends in queryOrder,
                // which sends it.
                orderId = entity1.getData().getOrderId();
                if (payMethod == 1) {
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread
                    // and reports back through payHandler.
                    createPayThread(entity1).start();
                } else if (payMethod == 2) {
                    try {
                        // For WeChat the payUrl field holds a JSON object of pay parameters, while
                        // Alipay receives it as an order string. A parse error is rethrown
                        // unchecked.
                        WXPayEntryActivity.startWechatPay(new JSONObject(entity1.getData().getPayUrl()), new WechatPayCallback() {
                            @Override
                            public void onSuccess() {
                                checkOrderAfterPay(PricingFragment.this);
                            }
                        });
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else if (payMethod == 5) {
                    // The Google Play charge has already happened, so only the order status is
                    // checked; an empty id skips the query.
                    if (!orderId.isEmpty()) {
                        queryOrder();
                    }
                }
                break;
            case "/api/v1/payment/submit": {
                PaymentAlipayEntity entity = (PaymentAlipayEntity) response;
                if (entity.getCode() != 200) return;
                // Consumes by the token kept in onPurchaseCompleted.
                billingManager.consumePurchase(pendingPurchase.getPurchaseToken());
                break;
            }
        }
    }


    /**
     * Runs on the worker thread from createPayThread. It passes the server's payUrl to the SDK
     * with its loading view enabled, then posts the result map as message 1.
     */
    public final void payWithAlipay(BillCreateOrderEntity entity) {
        PayTask payTask = new PayTask(getActivity());
        Map<String, String> result = payTask.payV2(entity.getData().getPayUrl(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Labels payMethod for failure events: 1 alipay, 2 wechat_pay, 5 google; any other value gives
     * an empty string.
     */
    @NonNull
    public final HashMap<String, Object> createPaymentPlatformMap() {
        HashMap<String, Object> failMap = new HashMap<>();
        String payType = "";
        if (payMethod == 1) {
            payType = "alipay";
        } else if (payMethod == 2) {
            payType = "wechat_pay";
        } else if (payMethod == 5) {
            payType = "google";
        }
        failMap.put("payment_platform", payType);
        return failMap;
    }

    /**
     * Returns an unstarted thread; the caller starts it.
     */
    @NonNull
    public final Thread createPayThread(BillCreateOrderEntity entity1) {
        Runnable payRunnable = () -> payWithAlipay(entity1);
        return new Thread(payRunnable);
    }

    /**
     * billingManager is null on domestic builds, hence the check before closing the connection.
     */
    @Override
    public void onDestroy() {
        if (billingManager != null) {
            billingManager.endConnection();
        }
        super.onDestroy();
    }
}
