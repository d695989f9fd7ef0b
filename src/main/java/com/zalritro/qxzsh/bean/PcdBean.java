/*
 * Models a province, city and district tree for a picker from the contrarywind picker library:
 * each province holds a list of cities and each city a list of districts. Every level implements
 * IPickerViewData by returning its name, which is the text shown for that row. Name and code
 * getters turn null or empty into an empty string. The child-list getters return the stored list,
 * which may be null.
 */
package com.zalritro.qxzsh.bean;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class PcdBean implements IPickerViewData {
    private String provinceName;
    private String provinceCode;
    private List<CitiesBean> cities;

    public String getProvinceName() {
        return TextUtils.isEmpty(provinceName) ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return TextUtils.isEmpty(provinceCode) ? "" : provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * Returns the stored list itself, so a province with no cities set gives null here rather than
     * an empty list.
     */
    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    /**
     * Goes through getProvinceName, so the picker gets "" instead of null for a province without a
     * name; the city and district classes follow the same pattern.
     */
    @Override
    public String getPickerViewText() {
        return getProvinceName();
    }

    public static class CitiesBean implements IPickerViewData {
        private String cityName;
        private String cityCode;
        private List<DistrictsBean> districts;

        public String getCityName() {
            return TextUtils.isEmpty(cityName) ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return TextUtils.isEmpty(cityCode) ? "" : cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public void setDistricts(List<DistrictsBean> districts) {
            this.districts = districts;
        }

        @Override
        public String getPickerViewText() {
            return getCityName();
        }

        /**
         * Innermost level: holds only a name and a code with no child list, so the tree always
         * ends here.
         */
        public static class DistrictsBean implements IPickerViewData {
            private String districtName;
            private String districtCode;

            public String getDistrictName() {
                return TextUtils.isEmpty(districtName) ? "" : districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getDistrictCode() {
                return TextUtils.isEmpty(districtCode) ? "" : districtCode;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            @Override
            public String getPickerViewText() {
                return getDistrictName();
            }
        }
    }
}
