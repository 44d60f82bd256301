/*
 * Binds MainActivity's views from an inflated layout root and attaches a MainClickListener to
 * nineteen clickable views, each built with the activity and a distinct code from 0 to 18. The
 * constructor fills the activity's view fields and keeps its own reference to each clickable view,
 * and unbind uses those references to detach every listener it attached. Every lookup is a
 * required one, so the layout passed as source must contain all these ids or construction fails
 * with an exception naming the field or method from the quoted description.
 */
package location.changer.fake.gps.spoof.emulator;

import app.callbacks.MainClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import location.changer.fake.gps.spoof.emulator.view.GradientTextView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Each of these fields holds a view that received a MainClickListener, kept so unbind can
     * clear that listener later.
     */
    public final View viewTvMoreOurApps;
    public final View viewBgChangeLocation;
    public final View viewIvMenu;
    public final View viewIvQuestion;
    public final View viewIvAd;
    public final View viewIvFeedback;
    public final View viewTvSubscription;
    public final View viewBgMyLocation;
    public final View viewBgFavorite;
    public final View viewBgHistory;
    public final View viewTvDeveloperOptions;
    public final View viewTvFeedback;
    public final View viewTvShare;
    public final View viewTvPrivacyPolicy;
    public final View viewTvUpgrade;
    public final View viewLottieVip;
    public final View viewIvCard;
    public final View viewIvCardVip;
    public final View viewIvCloseVip;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // findRequiredViewAsType looks up and casts in one step; the quoted text goes into the
        // exception message if the id is missing or the view has another type.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        // tv_more_our_apps is both the tvMore field and a click target, so one lookup feeds the
        // cast, the stored reference and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_more_our_apps, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more_our_apps, "field 'tvMore'", TextView.class);
        viewTvMoreOurApps = view;
        // Codes start at 10 here and rise to 18 at bg_favorite, then restart at 0 for bg_history
        // up to 9 for iv_close_vip, so each of the 19 codes is used once.
        view.setOnClickListener(new MainClickListener(target, 10));
        // These lookups only fill fields and attach no listener, so unbind has nothing to undo for
        // them.
        target.ivLightSwitch = Utils.castView(Utils.findRequiredView(source, R.id.iv_light_switch, "field 'ivLightSwitch'"), R.id.iv_light_switch, "field 'ivLightSwitch'", ImageView.class);
        target.groupCard = Utils.castView(Utils.findRequiredView(source, R.id.group_card, "field 'groupCard'"), R.id.group_card, "field 'groupCard'", Group.class);
        target.groupCardVip = Utils.castView(Utils.findRequiredView(source, R.id.group_card_vip, "field 'groupCardVip'"), R.id.group_card_vip, "field 'groupCardVip'", Group.class);
        target.tvBrand = Utils.castView(Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand, "field 'tvBrand'", GradientTextView.class);
        target.ivSideBg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg, "field 'ivSideBg'"), R.id.iv_bg, "field 'ivSideBg'", ImageView.class);
        target.groupBrandVip = Utils.castView(Utils.findRequiredView(source, R.id.group_brand_vip, "field 'groupBrandVip'"), R.id.group_brand_vip, "field 'groupBrandVip'", Group.class);
        target.tvMainBrand = Utils.castView(Utils.findRequiredView(source, R.id.tv_main_brand, "field 'tvMainBrand'"), R.id.tv_main_brand, "field 'tvMainBrand'", TextView.class);
        // The lottieVip field is bound to the group_lottie_vip Group, not to the lottie_vip view
        // that gets a listener below; visibility set on the field applies to the views that Group
        // references.
        target.lottieVip = Utils.castView(Utils.findRequiredView(source, R.id.group_lottie_vip, "field 'lottieVip'"), R.id.group_lottie_vip, "field 'lottieVip'", Group.class);
        target.ivMap = Utils.castView(Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap'"), R.id.iv_map, "field 'ivMap'", ImageView.class);
        target.lottieChangeLocation = Utils.castView(Utils.findRequiredView(source, R.id.lottie_change_location, "field 'lottieChangeLocation'"), R.id.lottie_change_location, "field 'lottieChangeLocation'", LottieAnimationView.class);
        // tv_upgrade is looked up again below to attach its listener; both lookups use the same id
        // on the same source.
        target.tvUpgrade = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade'"), R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
        // clSlide is bound to R.id.cl_content.
        target.clSlide = Utils.findRequiredView(source, R.id.cl_content, "field 'clSlide'");
        // bgChangeLocation is stored as a plain View, so unlike the fields above it needs no cast
        // before getting code 11.
        view = Utils.findRequiredView(source, R.id.bg_change_location, "field 'bgChangeLocation' and method 'onViewClicked'");
        target.bgChangeLocation = view;
        viewBgChangeLocation = view;
        view.setOnClickListener(new MainClickListener(target, 11));
        // From here on no activity field is assigned; the binding's own field is the only stored
        // reference to each view, and unbind relies on it.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
        viewIvMenu = view;
        view.setOnClickListener(new MainClickListener(target, 12));
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
        viewIvQuestion = view;
        view.setOnClickListener(new MainClickListener(target, 13));
        view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onViewClicked'");
        viewIvAd = view;
        view.setOnClickListener(new MainClickListener(target, 14));
        view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onViewClicked'");
        viewIvFeedback = view;
        view.setOnClickListener(new MainClickListener(target, 15));
        view = Utils.findRequiredView(source, R.id.tv_subscription, "method 'onViewClicked'");
        viewTvSubscription = view;
        view.setOnClickListener(new MainClickListener(target, 16));
        view = Utils.findRequiredView(source, R.id.bg_my_location, "method 'onViewClicked'");
        viewBgMyLocation = view;
        view.setOnClickListener(new MainClickListener(target, 17));
        view = Utils.findRequiredView(source, R.id.bg_favorite, "method 'onViewClicked'");
        viewBgFavorite = view;
        view.setOnClickListener(new MainClickListener(target, 18));
        view = Utils.findRequiredView(source, R.id.bg_history, "method 'onViewClicked'");
        viewBgHistory = view;
        // bg_history restarts the codes at 0, so code order does not follow the order of lookups
        // across the whole list.
        view.setOnClickListener(new MainClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.tv_developer_options, "method 'onViewClicked'");
        viewTvDeveloperOptions = view;
        view.setOnClickListener(new MainClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        viewTvFeedback = view;
        view.setOnClickListener(new MainClickListener(target, 2));
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        viewTvShare = view;
        view.setOnClickListener(new MainClickListener(target, 3));
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        viewTvPrivacyPolicy = view;
        view.setOnClickListener(new MainClickListener(target, 4));
        // This second lookup of tv_upgrade attaches code 5 to the view already assigned to
        // target.tvUpgrade.
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
        viewTvUpgrade = view;
        view.setOnClickListener(new MainClickListener(target, 5));
        view = Utils.findRequiredView(source, R.id.lottie_vip, "method 'onViewClicked'");
        viewLottieVip = view;
        view.setOnClickListener(new MainClickListener(target, 6));
        view = Utils.findRequiredView(source, R.id.iv_card, "method 'onViewClicked'");
        viewIvCard = view;
        view.setOnClickListener(new MainClickListener(target, 7));
        view = Utils.findRequiredView(source, R.id.iv_card_vip, "method 'onViewClicked'");
        viewIvCardVip = view;
        view.setOnClickListener(new MainClickListener(target, 8));
        view = Utils.findRequiredView(source, R.id.iv_close_vip, "method 'onViewClicked'");
        viewIvCloseVip = view;
        view.setOnClickListener(new MainClickListener(target, 9));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Setting a null listener drops the view's reference to the MainClickListener that holds
        // the activity.
        viewTvMoreOurApps.setOnClickListener(null);

        viewBgChangeLocation.setOnClickListener(null);

        viewIvMenu.setOnClickListener(null);

        viewIvQuestion.setOnClickListener(null);

        viewIvAd.setOnClickListener(null);

        viewIvFeedback.setOnClickListener(null);

        viewTvSubscription.setOnClickListener(null);

        viewBgMyLocation.setOnClickListener(null);

        viewBgFavorite.setOnClickListener(null);

        viewBgHistory.setOnClickListener(null);

        viewTvDeveloperOptions.setOnClickListener(null);

        viewTvFeedback.setOnClickListener(null);

        viewTvShare.setOnClickListener(null);

        viewTvPrivacyPolicy.setOnClickListener(null);

        viewTvUpgrade.setOnClickListener(null);

        viewLottieVip.setOnClickListener(null);

        viewIvCard.setOnClickListener(null);

        viewIvCardVip.setOnClickListener(null);

        viewIvCloseVip.setOnClickListener(null);

    }
}
