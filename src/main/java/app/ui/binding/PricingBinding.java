/*
 * Binds the pricing screen's layout: a RelativeLayout root with twenty-nine required descendants.
 * These are six image views, three LinearLayout and three RelativeLayout containers, one
 * RecyclerView and sixteen text views. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks each view up once, in field order, and builds the binding only after all
 * have been found. A missing view aborts binding with a NullPointerException naming it, so a
 * partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

/**
 * ViewBinding for fragment_pricing.xml.
 */
public final class PricingBinding implements ViewBinding {
    /**
     * Unlike the other views, this one is not looked up: bind casts the view it receives. A root
     * that is not a RelativeLayout therefore fails with ClassCastException, but only after all
     * twenty-nine lookups succeed.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final ImageView imgUserVip;

    @NonNull
    public final ImageView imgV;

    @NonNull
    public final ImageView imgView1;

    @NonNull
    public final ImageView imgView2;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layoutMonth;

    @NonNull
    public final LinearLayout layoutPay;

    /**
     * Declared as RelativeLayout, so the view under layout_select must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutSelect;

    @NonNull
    public final RelativeLayout layoutV;

    @NonNull
    public final RelativeLayout layoutYear;

    /**
     * bind sets neither an adapter nor a layout manager on this view; it only stores the
     * reference.
     */
    @NonNull
    public final RecyclerView recyclerMember;

    @NonNull
    public final TextView tvBuyCardPts;

    @NonNull
    public final TextView tvBuyCardTips;

    @NonNull
    public final TextView tvBuyPrice;

    @NonNull
    public final TextView tvMemberBenefits;

    @NonNull
    public final TextView tvMonthMoneyLogo;

    @NonNull
    public final TextView tvMonthPrice;

    @NonNull
    public final TextView tvMonthVip;

    @NonNull
    public final TextView tvPopular;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserVip;

    @NonNull
    public final TextView tvViewPlanBenefits;

    @NonNull
    public final TextView tvYearCouponPrice;

    @NonNull
    public final TextView tvYearMoneyLogo;

    @NonNull
    public final TextView tvYearPrice;

    @NonNull
    public final TextView tvYearVip;

    /**
     * Parameters follow the field order, and bind passes them in that order. Many share the
     * TextView type, so swapping two of those arguments would still compile and would mix up the
     * fields.
     */
    public PricingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
                           @NonNull ImageView imgHeader, @NonNull ImageView imgUserVip,
                           @NonNull ImageView imgV, @NonNull ImageView imgView1,
                           @NonNull ImageView imgView2, @NonNull LinearLayout layout,
                           @NonNull LinearLayout layoutMonth, @NonNull LinearLayout layoutPay,
                           @NonNull RelativeLayout layoutSelect, @NonNull RelativeLayout layoutV,
                           @NonNull RelativeLayout layoutYear, @NonNull RecyclerView recyclerMember,
                           @NonNull TextView tvBuyCardPts, @NonNull TextView tvBuyCardTips,
                           @NonNull TextView tvBuyPrice, @NonNull TextView tvMemberBenefits,
                           @NonNull TextView tvMonthMoneyLogo, @NonNull TextView tvMonthPrice,
                           @NonNull TextView tvMonthVip, @NonNull TextView tvPopular,
                           @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserName,
                           @NonNull TextView tvUserVip, @NonNull TextView tvViewPlanBenefits,
                           @NonNull TextView tvYearCouponPrice, @NonNull TextView tvYearMoneyLogo,
                           @NonNull TextView tvYearPrice, @NonNull TextView tvYearVip) {
        // Each field is assigned once here and, being final, cannot be replaced later, though the
        // views it refers to can still be changed.
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgHeader = imgHeader;
        this.imgUserVip = imgUserVip;
        this.imgV = imgV;
        this.imgView1 = imgView1;
        this.imgView2 = imgView2;
        this.layout = layout;
        this.layoutMonth = layoutMonth;
        this.layoutPay = layoutPay;
        this.layoutSelect = layoutSelect;
        this.layoutV = layoutV;
        this.layoutYear = layoutYear;
        this.recyclerMember = recyclerMember;
        this.tvBuyCardPts = tvBuyCardPts;
        this.tvBuyCardTips = tvBuyCardTips;
        this.tvBuyPrice = tvBuyPrice;
        this.tvMemberBenefits = tvMemberBenefits;
        this.tvMonthMoneyLogo = tvMonthMoneyLogo;
        this.tvMonthPrice = tvMonthPrice;
        this.tvMonthVip = tvMonthVip;
        this.tvPopular = tvPopular;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserName = tvUserName;
        this.tvUserVip = tvUserVip;
        this.tvViewPlanBenefits = tvViewPlanBenefits;
        this.tvYearCouponPrice = tvYearCouponPrice;
        this.tvYearMoneyLogo = tvYearMoneyLogo;
        this.tvYearPrice = tvYearPrice;
        this.tvYearVip = tvYearVip;
    }

    /**
     * Returns the RelativeLayout root, narrowing the View return type of ViewBinding.getRoot
     * through a covariant override.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PricingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout params from the root's layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call. The parent only lets the inflater create
        // matching layout params, and adding happens below when requested.
        View root = inflater.inflate(AppResources.layout.fragment_pricing, parent, false);
        if (attachToParent) {
            // Dereferences parent, so passing attachToParent true with a null parent throws here
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PricingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it survives a break and can be read by the error
        // path after it.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. Control cannot
        // fall out of its end, because its last statement returns.
        missingId: {
            id = AppResources.id.img_bg;
            // findChildViewById searches the root's descendants by id, skipping the root itself,
            // and returns null when nothing matches; each null check below relies on that.
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }
            id = AppResources.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }
            id = AppResources.id.img_user_vip;
            ImageView imgUserVip = ViewBindings.findChildViewById(rootView, id);
            if (imgUserVip == null) {
                break missingId;
            }
            id = AppResources.id.img_v;
            ImageView imgV = ViewBindings.findChildViewById(rootView, id);
            if (imgV == null) {
                break missingId;
            }
            id = AppResources.id.img_view_1;
            ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
            if (imgView1 == null) {
                break missingId;
            }
            id = AppResources.id.img_view_2;
            ImageView imgView2 = ViewBindings.findChildViewById(rootView, id);
            if (imgView2 == null) {
                break missingId;
            }
            id = AppResources.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = AppResources.id.layout_month;
            LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonth == null) {
                break missingId;
            }
            id = AppResources.id.layout_pay;
            LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
            if (layoutPay == null) {
                break missingId;
            }
            id = AppResources.id.layout_select;
            RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelect == null) {
                break missingId;
            }
            id = AppResources.id.layout_v;
            RelativeLayout layoutV = ViewBindings.findChildViewById(rootView, id);
            if (layoutV == null) {
                break missingId;
            }
            id = AppResources.id.layout_year;
            RelativeLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
            if (layoutYear == null) {
                break missingId;
            }
            // If recycler_member and tv_year_vip are both missing, the search stops here and
            // reports recycler_member. tv_year_vip is never checked, so supplying one missing view
            // can reveal the next.
            id = AppResources.id.recycler_member;
            RecyclerView recyclerMember = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMember == null) {
                break missingId;
            }
            id = AppResources.id.tv_buy_card_pts;
            TextView tvBuyCardPts = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyCardPts == null) {
                break missingId;
            }
            id = AppResources.id.tv_buy_card_tips;
            TextView tvBuyCardTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyCardTips == null) {
                break missingId;
            }
            id = AppResources.id.tv_buy_price;
            TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPrice == null) {
                break missingId;
            }
            id = AppResources.id.tv_member_benefits;
            TextView tvMemberBenefits = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberBenefits == null) {
                break missingId;
            }
            id = AppResources.id.tv_month_money_logo;
            TextView tvMonthMoneyLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthMoneyLogo == null) {
                break missingId;
            }
            id = AppResources.id.tv_month_price;
            TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthPrice == null) {
                break missingId;
            }
            id = AppResources.id.tv_month_vip;
            TextView tvMonthVip = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthVip == null) {
                break missingId;
            }
            id = AppResources.id.tv_popular;
            TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
            if (tvPopular == null) {
                break missingId;
            }
            // Bound like every other text view; bind sets no click listener or text on it.
            id = AppResources.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }
            id = AppResources.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }
            id = AppResources.id.tv_user_vip;
            TextView tvUserVip = ViewBindings.findChildViewById(rootView, id);
            if (tvUserVip == null) {
                break missingId;
            }
            id = AppResources.id.tv_view_plan_benefits;
            TextView tvViewPlanBenefits = ViewBindings.findChildViewById(rootView, id);
            if (tvViewPlanBenefits == null) {
                break missingId;
            }
            // The year views come after the month views only because of field order, and that
            // order affects nothing but which missing id is reported first.
            id = AppResources.id.tv_year_coupon_price;
            TextView tvYearCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearCouponPrice == null) {
                break missingId;
            }
            id = AppResources.id.tv_year_money_logo;
            TextView tvYearMoneyLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvYearMoneyLogo == null) {
                break missingId;
            }
            id = AppResources.id.tv_year_price;
            TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearPrice == null) {
                break missingId;
            }
            id = AppResources.id.tv_year_vip;
            TextView tvYearVip = ViewBindings.findChildViewById(rootView, id);
            if (tvYearVip == null) {
                break missingId;
            }
            // Reached only when all twenty-nine lookups returned non-null, so the root cast
            // happens last, after every child was found.
            return new PricingBinding((RelativeLayout) rootView, imgBg, imgHeader, imgUserVip, imgV, imgView1, imgView2, layout, layoutMonth, layoutPay, layoutSelect, layoutV, layoutYear, recyclerMember, tvBuyCardPts, tvBuyCardTips, tvBuyPrice, tvMemberBenefits, tvMonthMoneyLogo, tvMonthPrice, tvMonthVip, tvPopular, tvPrivacyPolicy, tvUserName, tvUserVip, tvViewPlanBenefits, tvYearCouponPrice, tvYearMoneyLogo, tvYearPrice, tvYearVip);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so a caller that wants to catch a
        // missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
