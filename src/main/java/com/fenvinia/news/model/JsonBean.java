package com.fenvinia.news.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the region picker, read with Gson from an asset JSON array. Each field name is
 * the JSON key it is read from; a missing key leaves the field null.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * Cities of this province, in file order.
     */
    private List<CityBean> cityList;

    /**
     * The text the picker shows for this province: its name.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * One city with the names of its areas.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
