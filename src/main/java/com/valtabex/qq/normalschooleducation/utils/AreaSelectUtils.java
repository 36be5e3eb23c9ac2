/*
 * Parses a fixed area table into nested insertion-ordered maps, then leads the user through three
 * chained list dialogs, each opened by a click in the previous one. The static fields and the
 * TextView change only when a district is picked, so backing out earlier keeps the previous
 * choice. loadData must run first, or the province list is empty.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Province / city / district picker of the address form. The choice is kept in the static fields
 * once all three levels are picked, and shown in the TextView.
 */
public class AreaSelectUtils {
    public static String province;
    public static String city;
    public static String region;

    /**
     * Provinces are split by ";", a province from its cities by ":", cities by "|", a city from
     * its districts by "=", and districts by ",".
     */
    private static final String AREA_DATA = "北京市:北京市=东城区,西城区,朝阳区,海淀区,丰台区"
            + ";上海市:上海市=黄浦区,徐汇区,静安区,浦东新区"
            + ";广东省:广州市=越秀区,海珠区,天河区,白云区|深圳市=福田区,罗湖区,南山区,宝安区"
            + ";浙江省:杭州市=上城区,拱墅区,西湖区,滨江区|宁波市=海曙区,江北区,鄞州区"
            + ";江苏省:南京市=玄武区,秦淮区,鼓楼区,建邺区|苏州市=姑苏区,吴中区,相城区"
            + ";四川省:成都市=锦江区,青羊区,金牛区,武侯区|绵阳市=涪城区,游仙区"
            + ";河南省:郑州市=中原区,二七区,金水区|洛阳市=老城区,西工区,洛龙区";
    private static final Map<String, Map<String, String[]>> mAreas = new LinkedHashMap<>();

    public static void loadData(Context context) {
        // Parsing happens once; later calls return at once.
        if (!mAreas.isEmpty()) {
            return;
        }
        for (String provinceData : AREA_DATA.split(";")) {
            String[] parts = provinceData.split(":");
            Map<String, String[]> cities = new LinkedHashMap<>();
            // The bar is escaped because split takes a regular expression, where a bare | would
            // match the empty string.
            for (String cityData : parts[1].split("\\|")) {
                String[] cityParts = cityData.split("=");
                cities.put(cityParts[0], cityParts[1].split(","));
            }
            mAreas.put(parts[0], cities);
        }
    }

    public static void showPickerView(final TextView textView) {
        final Context context = textView.getContext();
        final String[] provinces = mAreas.keySet().toArray(new String[0]);
        new AlertDialog.Builder(context).setTitle("选择省份").setItems(provinces, (d1, p) -> {
            final Map<String, String[]> cities = mAreas.get(provinces[p]);
            final String[] cityNames = cities.keySet().toArray(new String[0]);
            new AlertDialog.Builder(context).setTitle("选择城市").setItems(cityNames, (d2, c) -> {
                final String[] regions = cities.get(cityNames[c]);
                new AlertDialog.Builder(context).setTitle("选择区县").setItems(regions, (d3, r) -> {
                    // All three indices are captured by the nested lambdas, so they are written
                    // together here.
                    province = provinces[p];
                    city = cityNames[c];
                    region = regions[r];
                    textView.setText(province + city + region);
                }).show();
            }).show();
        }).show();
    }
}
