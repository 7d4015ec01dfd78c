package cn.talsavia.qiyegou.home.model;

/**
 * The region a located city code resolves to (dic/ty-config-regions/region-code).
 */
public class CityInfo {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
