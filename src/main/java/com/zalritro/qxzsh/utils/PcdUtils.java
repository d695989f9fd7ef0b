/*
 * Flattens parsed province, city and district data into three parallel lists for a three-level
 * picker. The first list holds the provinces. The second holds each province's cities. The third
 * holds, for each province and each of its cities, that city's districts. Index i in the outer
 * lists and index c in the inner lists therefore point at the same province and city.
 */
package com.zalritro.qxzsh.utils;

import com.zalritro.qxzsh.bean.PcdBean;

import java.util.ArrayList;
import java.util.List;

public class PcdUtils {

    public static void initJsonData(List<PcdBean> jsonBeans, List<PcdBean> options1Items, ArrayList<ArrayList<PcdBean.CitiesBean>> options2Items, ArrayList<ArrayList<ArrayList<PcdBean.CitiesBean.DistrictsBean>>> options3Items) {//解析数据
        // Returns without changes if the province list already has entries. This stops repeated
        // calls from appending duplicate city and district lists.
        if (options1Items != null && options1Items.size() > 0) {
            return;
        }
        options1Items.clear();
        options1Items.addAll(jsonBeans);
        for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
            ArrayList<PcdBean.CitiesBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<PcdBean.CitiesBean.DistrictsBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBeans.get(i).getCities().size(); c++) { //对该省份的所有城市遍历
                PcdBean.CitiesBean city = jsonBeans.get(i).getCities().get(c);
                cityList.add(city);
                ArrayList<PcdBean.CitiesBean.DistrictsBean> districtList = new ArrayList<>();
                //如果无地区 建议添加空字符串
                if (jsonBeans.get(i).getCities().get(c).getDistricts() == null
                        || jsonBeans.get(i).getCities().get(c).getDistricts().size() == 0) {
                    // A city with no districts gets one blank district, so every city still has a
                    // district list at its index. For example, a province with 3 cities always
                    // adds a list of 3 district lists.
                    districtList.add(new PcdBean.CitiesBean.DistrictsBean());
                } else {
                    districtList.addAll(jsonBeans.get(i).getCities().get(c).getDistricts());
                }
                province_AreaList.add(districtList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }
}
