/*
 * Builds the "More" screen. onCreateView inflates a fixed layout and attaches one shared click
 * listener to four fixed tiles (scan, shake, nearby, search) and to the update, contact-us,
 * agent-join and FAQ items. It then fills a pool of 48 text slots, in order, with one entry for
 * each module that AppContext's moduleConfig enables. Each filled slot gets a label, a top icon
 * and a click handler that either starts an Activity or hosts the class in HomeIntentActivity by
 * name. Scan and shake results return through onActivityResult, and the update check reports back
 * through the RequestCallback methods, which act only while the fragment is resumed.
 */
package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.guangzhouguahaopingtai2015092300003.R;
import com.zx.guangzhouguahaopingtai2015092300003.application.AppContext;
import com.zx.guangzhouguahaopingtai2015092300003.base.common.HomeIntentActivity;
import com.zx.guangzhouguahaopingtai2015092300003.base.common.ProgressWebViewActivity;
import com.zx.guangzhouguahaopingtai2015092300003.base.core.MyFragment;
import com.zx.guangzhouguahaopingtai2015092300003.base.support.update.UpdateDialogHelper;
import com.zx.guangzhouguahaopingtai2015092300003.entity.VersionInfo;

import unnamed.RequestCallback;
import unnamed.ShareUtil;
import unnamed.TransitionUtil;
import unnamed.LogUtil;
import unnamed.ToastUtil;
import unnamed.NavigationConfig;
import unnamed.UpdateChecker;

/**
 * The fragment is its own RequestCallback, so each UpdateChecker created when the update item is
 * tapped reports success or failure back to this instance.
 */
public class MoreFragment extends MyFragment implements RequestCallback {

    /**
     * These fixed tiles route only through itemClickListener and are never part of the module slot
     * pool.
     */
    private RelativeLayout scanLayout;
    private RelativeLayout shakeLayout;
    private RelativeLayout nearbyLayout;
    private RelativeLayout searchLayout;

    /**
     * textView_1 to textView_4 map to these four items. Only the update item stays outside the
     * slot pool; the next three are also slots 0 to 2 of navItemViews, so a module entry can take
     * them over.
     */
    private TextView updateItem;
    private TextView contactUsItem;
    private TextView agentJoinItem;
    private TextView faqItem;
    /**
     * Filled once per view creation in onCreateView and never changed afterwards.
     */
    private TextView versionText;

    /**
     * navText5 to navText49 map to textView_5 to textView_49 and exist only to back slots 3 to 47
     * of navItemViews.
     */
    private TextView navText5;
    private TextView navText6;
    private TextView navText7;
    private TextView navText8;
    private TextView navText9;
    private TextView navText10;
    private TextView navText11;
    private TextView navText12;
    private TextView navText13;
    private TextView navText14;
    private TextView navText15;
    private TextView navText16;
    private TextView navText17;
    private TextView navText18;
    private TextView navText19;
    private TextView navText20;
    private TextView navText21;
    private TextView navText22;
    private TextView navText23;
    private TextView navText24;
    private TextView navText25;
    private TextView navText26;
    private TextView navText27;
    private TextView navText28;
    private TextView navText29;
    private TextView navText30;
    private TextView navText31;
    private TextView navText32;
    private TextView navText33;
    private TextView navText34;
    private TextView navText35;
    private TextView navText36;
    private TextView navText37;
    private TextView navText38;
    private TextView navText39;
    private TextView navText40;
    private TextView navText41;
    private TextView navText42;
    private TextView navText43;
    private TextView navText44;
    private TextView navText45;
    private TextView navText46;
    private TextView navText47;
    private TextView navText48;
    private TextView navText49;

    // Slots filled in order by addNavItem, one per enabled module
    private TextView[] navItemViews = new TextView[48];
    /**
     * Index of the last slot filled, where -1 means none. addNavItem increments it before use, so
     * the first enabled module lands in slot 0, the second in slot 1, and so on.
     */
    private int navIndex = -1;

    /**
     * Holds the checker from the most recent tap of the update item so onRequestSuccess can read
     * its VersionInfo. It is null until the first tap and is replaced on every later tap.
     */
    private UpdateChecker updateChecker;

    /**
     * Adds nothing beyond MyFragment's own onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds a fresh view on every call and refills the slot pool from scratch. The listeners from
     * itemClickListener are set first and may be overwritten by addNavItem further down, so those
     * two steps must stay in this order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Onecreateview can run more than once for the same fragment instance. Resetting here
        // makes a recreated view start again at slot 0 instead of continuing past the slots filled
        // last time.
        navIndex = -1;

        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.more_fragment, container, false);

        // Each cast assumes the id exists in more_fragment with the matching view type. A missing
        // id would leave the field null, and the setOnClickListener calls below would then throw.
        scanLayout = (RelativeLayout) rootView.findViewById(R.id.more_scan_relativelayout);
        shakeLayout = (RelativeLayout) rootView.findViewById(R.id.more_shake_relativelayout);
        nearbyLayout = (RelativeLayout) rootView.findViewById(R.id.more_nearby_relativelayout);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.more_search_relativelayout);
        updateItem = (TextView) rootView.findViewById(R.id.textView_1);
        contactUsItem = (TextView) rootView.findViewById(R.id.textView_2);
        agentJoinItem = (TextView) rootView.findViewById(R.id.textView_3);
        faqItem = (TextView) rootView.findViewById(R.id.textView_4);
        versionText = (TextView) rootView.findViewById(R.id.more_version);

        // These views are looked up only to serve as module slots. None of them gets a listener or
        // a label until addNavItem fills it.
        navText5 = (TextView) rootView.findViewById(R.id.textView_5);
        navText6 = (TextView) rootView.findViewById(R.id.textView_6);
        navText7 = (TextView) rootView.findViewById(R.id.textView_7);
        navText8 = (TextView) rootView.findViewById(R.id.textView_8);
        navText9 = (TextView) rootView.findViewById(R.id.textView_9);
        navText10 = (TextView) rootView.findViewById(R.id.textView_10);
        navText11 = (TextView) rootView.findViewById(R.id.textView_11);
        navText12 = (TextView) rootView.findViewById(R.id.textView_12);
        navText13 = (TextView) rootView.findViewById(R.id.textView_13);
        navText14 = (TextView) rootView.findViewById(R.id.textView_14);
        navText15 = (TextView) rootView.findViewById(R.id.textView_15);
        navText16 = (TextView) rootView.findViewById(R.id.textView_16);
        navText17 = (TextView) rootView.findViewById(R.id.textView_17);
        navText18 = (TextView) rootView.findViewById(R.id.textView_18);
        navText19 = (TextView) rootView.findViewById(R.id.textView_19);
        navText20 = (TextView) rootView.findViewById(R.id.textView_20);
        navText21 = (TextView) rootView.findViewById(R.id.textView_21);
        navText22 = (TextView) rootView.findViewById(R.id.textView_22);
        navText23 = (TextView) rootView.findViewById(R.id.textView_23);
        navText24 = (TextView) rootView.findViewById(R.id.textView_24);
        navText25 = (TextView) rootView.findViewById(R.id.textView_25);
        navText26 = (TextView) rootView.findViewById(R.id.textView_26);
        navText27 = (TextView) rootView.findViewById(R.id.textView_27);
        navText28 = (TextView) rootView.findViewById(R.id.textView_28);
        navText29 = (TextView) rootView.findViewById(R.id.textView_29);
        navText30 = (TextView) rootView.findViewById(R.id.textView_30);
        navText31 = (TextView) rootView.findViewById(R.id.textView_31);
        navText32 = (TextView) rootView.findViewById(R.id.textView_32);
        navText33 = (TextView) rootView.findViewById(R.id.textView_33);
        navText34 = (TextView) rootView.findViewById(R.id.textView_34);
        navText35 = (TextView) rootView.findViewById(R.id.textView_35);
        navText36 = (TextView) rootView.findViewById(R.id.textView_36);
        navText37 = (TextView) rootView.findViewById(R.id.textView_37);
        navText38 = (TextView) rootView.findViewById(R.id.textView_38);
        navText39 = (TextView) rootView.findViewById(R.id.textView_39);
        navText40 = (TextView) rootView.findViewById(R.id.textView_40);
        navText41 = (TextView) rootView.findViewById(R.id.textView_41);
        navText42 = (TextView) rootView.findViewById(R.id.textView_42);
        navText43 = (TextView) rootView.findViewById(R.id.textView_43);
        navText44 = (TextView) rootView.findViewById(R.id.textView_44);
        navText45 = (TextView) rootView.findViewById(R.id.textView_45);
        navText46 = (TextView) rootView.findViewById(R.id.textView_46);
        navText47 = (TextView) rootView.findViewById(R.id.textView_47);
        navText48 = (TextView) rootView.findViewById(R.id.textView_48);
        navText49 = (TextView) rootView.findViewById(R.id.textView_49);

        // The label "当前版本：" ("Current version:") is followed by the value returned from the
        // library call.
        versionText.setText("当前版本：" + com.beanu.arad.a.a.a_3.c());

        // For contactUsItem, agentJoinItem and faqItem, any addNavItem call that reaches their
        // slot replaces this listener. Example: with only the help module enabled, slot 0
        // (contactUsItem) shows the help label and opens MoreHelpFragment, while agentJoinItem and
        // faqItem keep their itemClickListener behaviour.
        scanLayout.setOnClickListener(itemClickListener);
        shakeLayout.setOnClickListener(itemClickListener);
        nearbyLayout.setOnClickListener(itemClickListener);
        searchLayout.setOnClickListener(itemClickListener);
        updateItem.setOnClickListener(itemClickListener);
        agentJoinItem.setOnClickListener(itemClickListener);
        faqItem.setOnClickListener(itemClickListener);
        contactUsItem.setOnClickListener(itemClickListener);

        // Slot order decides where modules appear: the n-th enabled module in the checks below
        // takes navItemViews[n-1]. The code below contains 47 addNavItem calls against 48 slots,
        // so the index never runs past 47, and slot 47 (navText49) is never filled.
        navItemViews[0] = contactUsItem;//联系我们
        navItemViews[1] = agentJoinItem;
        navItemViews[2] = faqItem;//常见问题
        navItemViews[3] = navText5;
        navItemViews[4] = navText6;
        navItemViews[5] = navText7;
        navItemViews[6] = navText8;
        navItemViews[7] = navText9;
        navItemViews[8] = navText10;
        navItemViews[9] = navText11;
        navItemViews[10] = navText12;
        navItemViews[11] = navText13;
        navItemViews[12] = navText14;
        navItemViews[13] = navText15;
        navItemViews[14] = navText16;
        navItemViews[15] = navText17;
        navItemViews[16] = navText18;
        navItemViews[17] = navText19;
        navItemViews[18] = navText20;
        navItemViews[19] = navText21;
        navItemViews[20] = navText22;
        navItemViews[21] = navText23;
        navItemViews[22] = navText24;
        navItemViews[23] = navText25;
        navItemViews[24] = navText26;
        navItemViews[25] = navText27;
        navItemViews[26] = navText28;
        navItemViews[27] = navText29;
        navItemViews[28] = navText30;
        navItemViews[29] = navText31;
        navItemViews[30] = navText32;
        navItemViews[31] = navText33;
        navItemViews[32] = navText34;
        navItemViews[33] = navText35;
        navItemViews[34] = navText36;
        navItemViews[35] = navText37;
        navItemViews[36] = navText38;
        navItemViews[37] = navText39;
        navItemViews[38] = navText40;
        navItemViews[39] = navText41;
        navItemViews[40] = navText42;
        navItemViews[41] = navText43;
        navItemViews[42] = navText44;
        navItemViews[43] = navText45;
        navItemViews[44] = navText46;
        navItemViews[45] = navText47;
        navItemViews[46] = navText48;
        navItemViews[47] = navText49;

        // The checks run in a fixed order, and that order alone decides which slot each enabled
        // module gets. Disabled modules consume no slot.
        if (AppContext.getInstance().moduleConfig.isModule_contact_us()) {
            // addNavItem decides at click time, not here, whether a class is started directly as
            // an Activity or hosted inside HomeIntentActivity.
            addNavItem(getString(R.string.nav_indexAA), MoreContactUsActivity.class, R.drawable.more_icon_aa);//联系我们
        }
        if (AppContext.getInstance().moduleConfig.isModule_agent_join()) {
            addNavItem(getString(R.string.nav_indexP), MoreAgentActivity.class, R.drawable.more_icon_p);
        }
        if (AppContext.getInstance().moduleConfig.isModule_help()) {
            addNavItem(getString(R.string.nav_indexO), MoreHelpFragment.class, R.drawable.more_icon_o);//帮助中心
        }
        if (AppContext.getInstance().moduleConfig.isModule_shop()) {
            // The remaining targets are referenced only by name through Class.forName. If a class
            // is absent at run time, forName throws before addNavItem runs, so navIndex does not
            // advance and the next enabled module takes the same slot, leaving no gap.
            try {
                addNavItem(getString(R.string.nav_indexA), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.shop.IndexShopFragment"), R.drawable.more_icon_a);//商品
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_enterprise()) {
            try {
                addNavItem(getString(R.string.nav_indexB), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.enterprise.EnterpriseFragment"), R.drawable.more_icon_b);//企业
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_deal()) {
            try {
                addNavItem(getString(R.string.nav_indexC), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.deal.DealFragment"), R.drawable.more_icon_c);//交易
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_user()) {
            try {
                addNavItem(getString(R.string.nav_indexD), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.user.IndexUserFragment"), R.drawable.more_icon_w);//个人中心
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_news()) {
            try {
                addNavItem(getString(R.string.nav_indexF), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.news.IndexNewsFragment"), R.drawable.more_icon_f);//新闻
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_shopC()) {
            try {
                // The shop, shopC, shopD and shopB entries all use the more_icon_a icon and differ
                // in label and target class.
                addNavItem(getString(R.string.nav_indexG), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.shopviewpagerstyle.IndexShopCFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_shopD()) {
            try {
                addNavItem(getString(R.string.nav_indexH), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.unnomalliststyle.IndexShopDFragment"), R.drawable.more_icon_a);//商品
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_enterprise_yellowpage()) {
            try {
                addNavItem(getString(R.string.nav_indexI), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.enterprise.EnterpriseCompanyFragment"), R.drawable.more_icon_i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_product()) {
            try {
                // The product and deal_supply modules both resolve to DealSupplyFragment. Enabling
                // both gives two slots with different labels and icons that open the same page.
                addNavItem(getString(R.string.nav_indexJ), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.deal.DealSupplyFragment"), R.drawable.more_icon_j);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_department()) {
            try {
                addNavItem(getString(R.string.nav_indexQ), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.department.DepartmentFragment"), R.drawable.more_icon_q);//组织架构
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_imagecollection()) {
            try {
                addNavItem(getString(R.string.nav_indexR), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.imagecollection.ImageCollectionFragment"), R.drawable.more_icon_r);//图片收集
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_imgtextcollection()) {
            try {
                addNavItem(getString(R.string.nav_indexS), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.imgtextcollection.ImgTextCollectionFragment"), R.drawable.more_icon_s);//图文收集
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_deal_supply()) {
            try {
                // Same target class as the product entry above.
                addNavItem(getString(R.string.nav_indexT), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.deal.DealSupplyFragment"), R.drawable.more_icon_t);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_deal_buy()) {
            try {
                addNavItem(getString(R.string.nav_indexU), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.deal.DealBuyFragment"), R.drawable.more_icon_u);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_my_position()) {
            try {
                addNavItem(getString(R.string.nav_indexV), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.myposition.MyPositionFragment"), R.drawable.more_icon_v);//我的位置
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_join_us()) {
            try {
                addNavItem(getString(R.string.nav_indexW), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.joinus.JoinUsFragment"), R.drawable.more_icon_join_us);//招贤纳士
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_enterprise_culture()) {
            try {
                addNavItem(getString(R.string.nav_indexX), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.enterpriseculture.EnterpriseCultureFragment"), R.drawable.more_icon_x);//企业文化
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_offcial_website()) {
            try {
                addNavItem(getString(R.string.nav_indexY), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.officalwebsite.OfficalWebsiteFragment"), R.drawable.more_icon_y);//官方网站
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_onekey_dail()) {
            try {
                addNavItem(getString(R.string.nav_indexZ), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.dail.DailFragment"), R.drawable.more_icon_z);//一键拨号
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_weather()) {
            try {
                addNavItem(getString(R.string.nav_indexAB), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.weather.WeatherFragment"), R.drawable.more_icon_ab);//天气
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_shopB()) {
            try {
                addNavItem(getString(R.string.nav_indexAC), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.shopmodulecstyle.IndexShopBFragment"), R.drawable.more_icon_a);//商品（模块C样式）
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_video()) {
            try {
                addNavItem(getString(R.string.nav_indexAD), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.video.VideoFragment"), R.drawable.more_icon_ad);//视频
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_cart()) {
            try {
                addNavItem(getString(R.string.nav_indexAE), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.cart.CartFragment2"), R.drawable.more_icon_ae);//购物车
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_vote()) {
            try {
                addNavItem(getString(R.string.nav_indexAG), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.vote.VoteFragment"), R.drawable.more_icon_ag);//投票调查
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_bbs()) {
            try {
                addNavItem(getString(R.string.nav_indexAH), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.BBSHomeFragment"), R.drawable.more_icon_ah);//交流社区
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_category()) {
            try {
                addNavItem(getString(R.string.nav_indexAI), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.classify.ModuleClassifyFragment"), R.drawable.more_icon_ai);//模块分类
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_aptitudes()) {
            try {
                addNavItem(getString(R.string.nav_indexAJ), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.AptitudesFragment"), R.drawable.more_icon_aj);//资质荣誉
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeA()) {
            try {
                addNavItem(getString(R.string.nav_indexBA), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeAFragment"), R.drawable.more_icon_ba);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeB()) {
            try {
                addNavItem(getString(R.string.nav_indexBB), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeBFragment"), R.drawable.more_icon_bb);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeC()) {
            try {
                addNavItem(getString(R.string.nav_indexBC), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeCFragment"), R.drawable.more_icon_bc);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeD()) {
            try {
                addNavItem(getString(R.string.nav_indexBD), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeDFragment"), R.drawable.more_icon_bd);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeE()) {
            try {
                addNavItem(getString(R.string.nav_indexBE), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeEFragment"), R.drawable.more_icon_be);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeF()) {
            try {
                addNavItem(getString(R.string.nav_indexBF), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeFFragment"), R.drawable.more_icon_bf);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeG()) {
            try {
                addNavItem(getString(R.string.nav_indexBG), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeGFragment"), R.drawable.more_icon_bg);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeH()) {
            try {
                addNavItem(getString(R.string.nav_indexBH), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeHFragment"), R.drawable.more_icon_bh);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeI()) {
            try {
                addNavItem(getString(R.string.nav_indexBI), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeIFragment"), R.drawable.more_icon_bi);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeJ()) {
            try {
                addNavItem(getString(R.string.nav_indexBJ), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeJFragment"), R.drawable.more_icon_bj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeK()) {
            try {
                addNavItem(getString(R.string.nav_indexBK), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeKFragment"), R.drawable.more_icon_bk);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeL()) {
            try {
                addNavItem(getString(R.string.nav_indexBL), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeLFragment"), R.drawable.more_icon_bl);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeM()) {
            try {
                // homeL, homeM and homeN all use the nav_indexBL label and differ only in icon and
                // target class.
                addNavItem(getString(R.string.nav_indexBL), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeMFragment"), R.drawable.more_icon_bm);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeN()) {
            try {
                addNavItem(getString(R.string.nav_indexBL), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.home.HomeNFragment"), R.drawable.more_icon_bn);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_group()) {
            try {
                addNavItem(getString(R.string.nav_indexAK), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.library.groupbuy.GroupBuyFragment"), R.drawable.more_icon_ak);//商品团购
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_chat()) {
            try {
                addNavItem(getString(R.string.nav_indexAL), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.chat.RongChatListFragment"), R.drawable.more_icon_al);//融云聊天
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_album()) {
            try {
                addNavItem(getString(R.string.nav_indexAM), Class.forName("com.zx.guangzhouguahaopingtai2015092300003.base.model.album.AlbumFragment"), R.drawable.more_icon_am);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // At this point slots 0 through navIndex are labelled and visible. Any remaining slots
        // keep whatever visibility and text the layout gave them.
        return rootView;
    }

    /**
     * A single listener shared by the fixed tiles and the first four text items. It matches the
     * clicked view by identity against each field, and because the fields hold distinct views,
     * each click runs at most one of the independent if-blocks.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == scanLayout) {
                Intent scan = new Intent(getActivity(), CaptureActivity.class);
                // Scan uses request code 100 and shake uses 0. onActivityResult does not check
                // either code, so both end in the same handling.
                startActivityForResult(scan, 100);
            }
            if (v == shakeLayout) {
                Intent shake = new Intent(getActivity(), MoreShakeActivity.class);
                startActivityForResult(shake, 0);
            }
            if (v == agentJoinItem) {
                Intent agentJoin = new Intent(getActivity(), MoreAgentActivity.class);
                startActivity(agentJoin);
                // This branch plays the enter transition. The scan, shake, search, nearby, FAQ and
                // contact-us launches in this listener do not call playEnterAnimation.
                TransitionUtil.playEnterAnimation(getActivity());
            }
            if (v == searchLayout) {
                Intent search = new Intent(getActivity(), MoreSearchActivity.class);
                startActivity(search);
            }
            if (v == updateItem) {
                // A new checker is created on each tap with this fragment as its callback. The
                // field keeps only the newest one, which is the one onRequestSuccess reads.
                updateChecker = new UpdateChecker(MoreFragment.this);
                updateChecker.check();
            }
            if (v == nearbyLayout) {
                Intent nearby = new Intent(getActivity(), MoreNearbyActivity.class);
                startActivity(nearby);
            }
            if (v == faqItem) {
                Intent faq = new Intent(getActivity(), ProgressWebViewActivity.class);//常见问题
                // The app's subsiteCode is read at click time and appended as the last query
                // parameter of the page address passed in the url extra.
                faq.putExtra("url", "http://app.platform.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=" + AppContext.getInstance().subsiteCode);
                startActivity(faq);
            }
            if (v == contactUsItem) {
                Intent contactUs = new Intent(getActivity(), MoreContactUsActivity.class);//联系我们
                startActivity(contactUs);
            }
        }
    };

    /**
     * Fills the next free slot: it sets the label, installs a click handler that replaces any
     * earlier listener on that view, makes the view visible, and puts the drawable above the text.
     * It relies on navItemViews being populated first and on navIndex being the only record of
     * which slots are taken.
     */
    private void addNavItem(String text, final Class pageClass, int drawable) {
        navIndex++;
        navItemViews[navIndex].setText(text);
        // pageClass must be final because the anonymous listener captures it for use on later
        // clicks.
        navItemViews[navIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test runs on every click. Example: the DealFragment entry is not an Activity
                // subclass, so a click sends
                // "com.zx.guangzhouguahaopingtai2015092300003.library.deal.DealFragment" in the
                // className extra to HomeIntentActivity.
                if (Activity.class.isAssignableFrom(pageClass)) {
                    Intent intent = new Intent(getActivity(), pageClass);
                    startActivity(intent);
                    TransitionUtil.playEnterAnimation(getActivity());
                } else {
                    // Fragments are opened inside HomeIntentActivity by class name
                    Intent intent = new Intent(getActivity(), HomeIntentActivity.class);
                    // HomeIntentActivity receives only the fully qualified class name string, not
                    // the class object.
                    intent.putExtra("className", pageClass.getName());
                    startActivity(intent);
                    TransitionUtil.playEnterAnimation(getActivity());
                }
            }
        });
        // The view is made visible only here, so slots that were never filled are not touched.
        navItemViews[navIndex].setVisibility(View.VISIBLE);
        // The icon goes in the top position (the second argument) at its intrinsic size, which
        // draws it above the label.
        navItemViews[navIndex].setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(drawable), null, null);
    }


    /**
     * Both scan (code 100) and shake (code 0) results arrive here. Any RESULT_OK result, from
     * either one, opens MoreMessageShowActivity with every extra from the returned Intent copied
     * across.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("");
        // Other result codes, such as a cancelled scan or shake, open nothing.
        if (resultCode == Activity.RESULT_OK) {
            Intent messageShow = new Intent(getActivity(), MoreMessageShowActivity.class);
            messageShow.putExtras(data.getExtras());
            startActivity(messageShow);
        }
    }

    @Override
    protected String getTitle() {
        // The title uses nav_indexE, a string that none of the module slots uses.
        return getResources().getString(R.string.nav_indexE);
    }


    /**
     * Called by the UpdateChecker started from the update item. The isResumed guard drops results
     * that arrive while the fragment is not in the foreground, so no dialog appears over another
     * screen.
     */
    @Override
    public void onRequestSuccess(int requestCode) {
        if (isResumed()) {
            // Only request code 0 leads to an action; any other code is ignored without a message.
            switch (requestCode) {
                case 0:
                    // Skips the dialog when this instance has not started a check of its own.
                    if (updateChecker != null) {
                        VersionInfo info = updateChecker.getVersionInfo();
                        UpdateDialogHelper.show(getActivity(), getFragmentManager(), info, true);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestFailure(String msg, int requestCode) {
        if (isResumed()) {
            ToastUtil.show(getActivity(), msg);
        }
    }

    @Override
    protected boolean setupLeftButton(ImageButton menuImageButton) {
        if (NavigationConfig.showBackButton()) {
            menuImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity() is read at click time, and the host activity decides what back
                    // does.
                    getActivity().onBackPressed();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean setupRightButton(ImageButton rightImageButton) {
        rightImageButton.setImageResource(R.drawable.ic_more_share);
        rightImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the app name together with a text made of the app name, the label "下载地址："
                // ("download address:") and AppContext's downloadUrl, which is read at the moment
                // of the tap.
                ShareUtil.share(getActivity(), getActivity().getResources().getString(R.string.app_name), getActivity().getResources().getString(R.string.app_name) +
                        "下载地址："+ AppContext.getInstance().downloadUrl);
            }
        });
        return true;
    }
}
