package cn.talrator.shop.model;

/**
 * 店铺其他费用 (getShopOtherFee): the deposit (保证金) kept back from withdrawals.
 */
public class NewCountyTerrirotyRuleBean {

    private double cashDeposit;

    public double getCashDeposit() {
        return cashDeposit;
    }
}
