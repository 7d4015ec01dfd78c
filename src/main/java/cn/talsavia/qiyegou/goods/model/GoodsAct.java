/*
 * Activity model whose getActInfo builds a one-sentence description from the other fields: a time
 * range, a threshold condition and a reward. The text is rebuilt on every call and does not read
 * the stored actInfo value, so setActInfo does not change what getActInfo returns.
 */
package cn.talsavia.qiyegou.goods.model;

public class GoodsAct {

    private String actInfo;

    private String name;
    private int type;
    private int statisticalType;
    private String customStartTime;
    private String customEndTime;
    private int minPrice;
    private int maxPrice;
    private int deductionMode;
    private int deductibleRatio;
    private String startTime;
    private String endTime;

    public String getActInfo() {

        String startTime = "";
        String endTime = "";

        // statisticalType 1 selects startTime and endTime; any other value, including the default
        // 0, selects the custom start and end times.
        if (statisticalType == 1) {
            startTime = this.startTime;
            endTime = this.endTime;
        } else {
            startTime = this.customStartTime;
            endTime = this.customEndTime;
        }

        String actInfo = "%1$s至%2$s活动期间，%3$s，%4$s";
        String condition = "";
        String result = "";

        // type 1 words minPrice as a count of offline transactions, and any other type words it as
        // an amount in yuan. maxPrice does not appear in the text.
        if (type == 1) {
            condition = String.format("线下交易笔数大于%s笔", minPrice);
        } else {
            condition = String.format("线下交易金额大于%s元", minPrice);
        }

        // Mode 1 shows deductibleRatio as the percentage that gold coins can deduct. The doubled
        // percent sign in the pattern prints one literal '%', e.g. 20 gives 20%.
        if (deductionMode == 1) {
            String result2 = "金币可抵扣%s%%。";
            //由于百分号的转义导致错位 再次转义
            result = String.format(result2, deductibleRatio);
        } else {
            String result2 = "商品打%s折。";
            // In the other mode deductibleRatio counts tenths of the discount figure. 80 prints as
            // 8, while 85 fails the %10 test and prints as 8.5, built by joining 85/10 and 85%10.
            if (deductibleRatio % 10 == 0) {
                result = String.format(result2, deductibleRatio / 10);
            } else {
                result = String.format(result2, deductibleRatio / 10 + "." + deductibleRatio % 10);
            }
        }

        return String.format(actInfo, startTime, endTime, condition, result);
    }

    public void setActInfo(String actInfo) {
        this.actInfo = actInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatisticalType() {
        return statisticalType;
    }

    public void setStatisticalType(int statisticalType) {
        this.statisticalType = statisticalType;
    }

    public String getCustomStartTime() {
        return customStartTime;
    }

    public void setCustomStartTime(String customStartTime) {
        this.customStartTime = customStartTime;
    }

    public String getCustomEndTime() {
        return customEndTime;
    }

    public void setCustomEndTime(String customEndTime) {
        this.customEndTime = customEndTime;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getDeductionMode() {
        return deductionMode;
    }

    public void setDeductionMode(int deductionMode) {
        this.deductionMode = deductionMode;
    }

    public int getDeductibleRatio() {
        return deductibleRatio;
    }

    public void setDeductibleRatio(int deductibleRatio) {
        this.deductibleRatio = deductibleRatio;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
