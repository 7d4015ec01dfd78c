/*
 * Holds four region lists (province, city, county and street), each stored by its own setter, and
 * finds an entry in one of them by id. Each lookup scans its list in order. It returns the first
 * entry whose id matches, so with duplicate ids the earlier one wins, and it returns null when
 * nothing matches.
 */
package cn.talrator.qiyegou.utils.smarttop.manager;

import cn.talrator.qiyegou.utils.smarttop.bean.Regions;

import java.util.List;

public class AddressDictManager {

    private List<Regions> provinceList;

    public void setProvinceList(List<Regions> list) {
        this.provinceList = list;
    }

    /**
     * The matching setter must run first, because looping over a list that was never set throws
     * NullPointerException. An empty list yields null.
     */
    public Regions getProvinceBean(int id) {
        for (Regions provinceBean : provinceList) {
            if (provinceBean.id == id) return provinceBean;
        }
        return null;
    }

    private List<Regions> cityList;

    public void setCityList(List<Regions> list) {
        this.cityList = list;
    }

    public Regions getCityBean(int id) {
        for (Regions cityBean : cityList) {
            if (cityBean.id == id) {
                Regions b = new Regions();
                b.id = cityBean.id;
                b.name = cityBean.name;
                return cityBean;
            }
        }
        return null;
    }
    private List<Regions> countyList;

    public void setCountyList(List<Regions> list) {
        this.countyList = list;
    }

    public Regions getCountyBean(int id) {
        for (Regions countyBean : countyList) {
            if (countyBean.id == id) return countyBean;
        }
        return null;
    }
    private List<Regions> streetList;

    public void setStreetList(List<Regions> list) {
        this.streetList = list;
    }

    public Regions getStreetBean(int id) {
        for (Regions streetBean : streetList) {
            if (streetBean.id == id) return streetBean;
        }
        return null;
    }
}
