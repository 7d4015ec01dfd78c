/*
 * Holds a single barcode string, reached only through its accessors.
 */
package cn.talrator.goods.moudle;

/**
 * 自动生成的商品条形码
 */
public class GoodsCodeBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
