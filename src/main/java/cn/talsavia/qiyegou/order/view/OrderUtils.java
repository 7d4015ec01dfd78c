/*
 * Converts order submissions into OrderCoupon objects, one per submission and in the same order.
 * Each OrderCoupon holds the shop id, the coupon amount as a string and one goods entry per cart
 * line. An empty list gives an empty result.
 */
package cn.talsavia.qiyegou.order.view;

import cn.talrator.database.GoodsCart;
import cn.talrator.qiyegou.utils.model.OrderCoupon;
import cn.talsavia.qiyegou.order.model.OrderSubmit;

import java.util.ArrayList;
import java.util.List;

public class OrderUtils {

    public static List<OrderCoupon> submitToCoupon(List<OrderSubmit> list){
        List<OrderCoupon> coupons = new ArrayList<>();
        for (OrderSubmit submit :list){
            OrderCoupon orderCoupon = new OrderCoupon();
            orderCoupon.setShopId(submit.sid);
            // Adding "" turns the number into its decimal string, and skuId below is converted the
            // same way.
            orderCoupon.setCouponSubMoney(submit.couponPrice+"");
            List<OrderCoupon.GoodsVoListBean> goodsVoList = new ArrayList<>();
            for ( GoodsCart cart : submit.list){
                OrderCoupon.GoodsVoListBean goodsVoListBean = new OrderCoupon.GoodsVoListBean();
                goodsVoListBean.setGoodsCategoriesId(cart.getCategoryId());
                goodsVoListBean.setGoodsId(cart.getGid());
                goodsVoListBean.setGoodsPrice(cart.getPrice());
                goodsVoListBean.setSkuId(cart.getSkuId()+"");
                goodsVoListBean.setSum(cart.getNums());
                goodsVoList.add(goodsVoListBean);
            }
            orderCoupon.setGoodsVoList(goodsVoList);
            coupons.add(orderCoupon);
        }
        return coupons;
    }

}
