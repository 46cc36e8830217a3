/*
 * Builds a lookup table from distribution channel keys to numeric channel id strings. Each
 * instance fills its own table in the constructor and exposes it as a public field, so callers
 * read, and may change, the entries directly.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.config;

import java.util.HashMap;
import java.util.Map;

public class ChannelData {

    /**
     * Keys are lowercase text and values are eight-digit id strings; a key missing from the table
     * yields null from get, so a caller that needs a fallback can read the default entry.
     */
    public Map<String, String> channelIds;

    public ChannelData() {
        // A HashMap keeps no insertion order, so iterating the table does not follow the order of
        // the puts below; each key here appears once, so no entry overwrites another.
        channelIds = new HashMap<>();
        // Ids are kept as strings, so callers compare or send them as text rather than as numbers.
        channelIds.put("pc_activity", "10023582");
        channelIds.put("pc_product", "10023581");
        channelIds.put("yyb", "10023580");
        channelIds.put("wechat", "10023575");
        channelIds.put("mobile_website", "10023574");
        channelIds.put("pc_website", "10023572");
        channelIds.put("mqqbrowser", "10023656");
        channelIds.put("samsang", "10023657");
        channelIds.put("xiaomi", "10023659");
        channelIds.put("huawei", "10023665");
        channelIds.put("baidu", "10023668");
        channelIds.put("360", "10023678");
        channelIds.put("anzhi", "10023677");
        channelIds.put("wandoujia", "10023671");
        channelIds.put("sougou", "10023672");
        channelIds.put("uc", "10023676");
        channelIds.put("letv", "10023673");
        channelIds.put("kekemarket", "10023674");
        channelIds.put("mmmarket", "10023675");
        channelIds.put("liebao_cm", "10024404");
        channelIds.put("liebao_security", "10024405");
        channelIds.put("pc_yyb", "10024403");
        channelIds.put("exp", "10024406");
        channelIds.put("weixiao", "10024528");//微校
        channelIds.put("market", "10024529");//市场
        channelIds.put("pc_connect", "10024533");//PC互联
        channelIds.put("ifanr", "10024534");//少数派
        channelIds.put("appnz", "10024535");//精品应用
        channelIds.put("iapps", "10024536");//iApps
        channelIds.put("apptaot", "10024537");//apptaot
        channelIds.put("vivo", "10024521");//vivo
        channelIds.put("oppo", "10024522");//oppo
        channelIds.put("meizu", "10024523");//meizu
        channelIds.put("coolpad", "10024524");//酷派
        channelIds.put("lenovo", "10024526");//联想
        channelIds.put("gionee", "10024527");//金立
        channelIds.put("xiaozi", "10024807");//校资源
        channelIds.put("mycheering", "10025127");//mycheering
        channelIds.put("gfan", "10025126");//gfan
        channelIds.put("appchina", "10025125");//爱市场
        channelIds.put("google", "10028434");//谷歌应用市场
        channelIds.put("dwk", "10028608");//女神卡
        channelIds.put("dictshare", "10028610");//词典搜索分享
        channelIds.put("coldboot", "10028611");//冷启动
        channelIds.put("qrcode", "10028847");//qrcode
        channelIds.put("mqq", "10028848");//mqq渠道
        channelIds.put("friend_share", "10029167");//朋友分享
        channelIds.put("qb_abroad", "10029748");//qb_abroad
        channelIds.put("spread_plus", "10029775");
        channelIds.put("spread_yyb", "10029774");
        channelIds.put("qb_abroad_en", "10030272");//qb_abroad_en
        channelIds.put("qb_abroad_kr", "10030271");//qb_abroad_kr
        channelIds.put("qb_abroad_jp", "10030270");//qb_abroad_jp
        channelIds.put("tuniu", "10031228");//途牛
        channelIds.put("act1", "10031579");//运营活动专用渠道
        channelIds.put("act2", "10031580");//运营活动专用渠道
        channelIds.put("act3", "10031581");//运营活动专用渠道
        channelIds.put("act4", "10031582");//运营活动专用渠道
        // The fallback entry; its key is the literal word default, matched like any other key.
        channelIds.put("default", "10023571");//默认渠道
    }

}
