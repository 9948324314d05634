package com.zx.guangzhouguahaopingtai2015092300003.application;

import org.json.JSONObject;

/**
 * Which modules are enabled: the "modules" flags of config.json. A flag left out is off.
 */
public class ModuleConfig {

    private final JSONObject flags;

    public ModuleConfig(JSONObject flags) {
        this.flags = flags != null ? flags : new JSONObject();
    }

    public boolean isModule_contact_us() { return flags.optBoolean("contact_us"); }
    public boolean isModule_agent_join() { return flags.optBoolean("agent_join"); }
    public boolean isModule_help() { return flags.optBoolean("help"); }
    public boolean isModule_shop() { return flags.optBoolean("shop"); }
    public boolean isModule_enterprise() { return flags.optBoolean("enterprise"); }
    public boolean isModule_deal() { return flags.optBoolean("deal"); }
    public boolean isModule_user() { return flags.optBoolean("user"); }
    public boolean isModule_news() { return flags.optBoolean("news"); }
    public boolean isModule_shopC() { return flags.optBoolean("shopC"); }
    public boolean isModule_shopD() { return flags.optBoolean("shopD"); }
    public boolean isModule_enterprise_yellowpage() { return flags.optBoolean("enterprise_yellowpage"); }
    public boolean isModule_product() { return flags.optBoolean("product"); }
    public boolean isModule_department() { return flags.optBoolean("department"); }
    public boolean isModule_imagecollection() { return flags.optBoolean("imagecollection"); }
    public boolean isModule_imgtextcollection() { return flags.optBoolean("imgtextcollection"); }
    public boolean isModule_deal_supply() { return flags.optBoolean("deal_supply"); }
    public boolean isModule_deal_buy() { return flags.optBoolean("deal_buy"); }
    public boolean isModule_my_position() { return flags.optBoolean("my_position"); }
    public boolean isModule_join_us() { return flags.optBoolean("join_us"); }
    public boolean isModule_enterprise_culture() { return flags.optBoolean("enterprise_culture"); }
    public boolean isModule_offcial_website() { return flags.optBoolean("offcial_website"); }
    public boolean isModule_onekey_dail() { return flags.optBoolean("onekey_dail"); }
    public boolean isModule_weather() { return flags.optBoolean("weather"); }
    public boolean isModule_shopB() { return flags.optBoolean("shopB"); }
    public boolean isModule_video() { return flags.optBoolean("video"); }
    public boolean isModule_cart() { return flags.optBoolean("cart"); }
    public boolean isModule_vote() { return flags.optBoolean("vote"); }
    public boolean isModule_bbs() { return flags.optBoolean("bbs"); }
    public boolean isModule_category() { return flags.optBoolean("category"); }
    public boolean isModule_aptitudes() { return flags.optBoolean("aptitudes"); }
    public boolean isModule_homeA() { return flags.optBoolean("homeA"); }
    public boolean isModule_homeB() { return flags.optBoolean("homeB"); }
    public boolean isModule_homeC() { return flags.optBoolean("homeC"); }
    public boolean isModule_homeD() { return flags.optBoolean("homeD"); }
    public boolean isModule_homeE() { return flags.optBoolean("homeE"); }
    public boolean isModule_homeF() { return flags.optBoolean("homeF"); }
    public boolean isModule_homeG() { return flags.optBoolean("homeG"); }
    public boolean isModule_homeH() { return flags.optBoolean("homeH"); }
    public boolean isModule_homeI() { return flags.optBoolean("homeI"); }
    public boolean isModule_homeJ() { return flags.optBoolean("homeJ"); }
    public boolean isModule_homeK() { return flags.optBoolean("homeK"); }
    public boolean isModule_homeL() { return flags.optBoolean("homeL"); }
    public boolean isModule_homeM() { return flags.optBoolean("homeM"); }
    public boolean isModule_homeN() { return flags.optBoolean("homeN"); }
    public boolean isModule_group() { return flags.optBoolean("group"); }
    public boolean isModule_chat() { return flags.optBoolean("chat"); }
    public boolean isModule_album() { return flags.optBoolean("album"); }
}
