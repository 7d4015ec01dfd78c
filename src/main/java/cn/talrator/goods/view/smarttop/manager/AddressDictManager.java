/*
 * Keeps four region lists, for provinces, cities, counties and streets, and finds a region by id
 * in the matching list. Each setter stores the list reference it is given, and each getter walks
 * only its own list. A setter must therefore run before its getter, or the loop dereferences a
 * null list. Lookups call equals on the argument, return the first match in list order and return
 * null when nothing matches.
 */
package cn.talrator.goods.view.smarttop.manager;

import cn.talrator.goods.view.smarttop.bean.Regions;

import java.util.List;

public class AddressDictManager {
    /**
     * Each list stays null until its setter runs; duplicate ids resolve to the earliest entry,
     * since the scan stops at the first match.
     */
    private List<cn.talrator.goods.view.smarttop.bean.Regions> provinceList;
    private List<cn.talrator.goods.view.smarttop.bean.Regions> cityList;
    private List<cn.talrator.goods.view.smarttop.bean.Regions> countyList;
    private List<cn.talrator.goods.view.smarttop.bean.Regions> streetList;

    public void setProvinceList(List<cn.talrator.goods.view.smarttop.bean.Regions> provinces) {
        provinceList = provinces;
    }

    public cn.talrator.goods.view.smarttop.bean.Regions getProvinceBean(String provinceId) {
        for (cn.talrator.goods.view.smarttop.bean.Regions provinceBean : provinceList) {
            // Calling equals on the argument means a null provinceId throws, while a region whose
            // id is null simply never matches; the other three lookups behave the same way.
            if (provinceId.equals(provinceBean.id)) {
                return provinceBean;
            }
        }
        return null;
    }

    public void setCityList(List<cn.talrator.goods.view.smarttop.bean.Regions> cities) {
        cityList = cities;
    }

    public cn.talrator.goods.view.smarttop.bean.Regions getCityBean(String cityId) {
        for (cn.talrator.goods.view.smarttop.bean.Regions cityBean : cityList) {
            if (cityId.equals(cityBean.id)) {
                return cityBean;
            }
        }
        return null;
    }

    public void setCountyList(List<cn.talrator.goods.view.smarttop.bean.Regions> counties) {
        countyList = counties;
    }

    public cn.talrator.goods.view.smarttop.bean.Regions getCountyBean(String countyId) {
        for (cn.talrator.goods.view.smarttop.bean.Regions countyBean : countyList) {
            if (countyId.equals(countyBean.id)) {
                return countyBean;
            }
        }
        return null;
    }

    public void setStreetList(List<cn.talrator.goods.view.smarttop.bean.Regions> counties) {
        streetList = counties;
    }

    public cn.talrator.goods.view.smarttop.bean.Regions getStreetBean(String streetId) {
        for (cn.talrator.goods.view.smarttop.bean.Regions streetBean : streetList) {
            if (streetId.equals(streetBean.id)) {
                return streetBean;
            }
        }
        return null;
    }
}
