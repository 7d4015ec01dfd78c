/*
 * Stores a local cart in greenDAO tables of cart goods and shops, and keeps each shop's selected
 * flag in step with its goods. DaoMaster and DaoSession are opened lazily in static fields, and
 * the single instance takes its two DAO fields from that session when it is built. Goods count as
 * valid when Status is 1 and Is_del is 0. The queries filter on that pair, on a shop's Sid and on
 * the IsSel flag, and the save and delete methods reuse them.
 */
package cn.talrator.qiyegou.utils.database;

import cn.talrator.database.DaoMaster;
import cn.talrator.database.DaoSession;
import cn.talrator.database.GoodsCart;
import cn.talrator.database.GoodsCartDao;
import cn.talrator.database.ShopBean;
import cn.talrator.database.ShopBeanDao;
import cn.talrator.merchant.library.MyApplication;

import java.util.List;

public class DbUtil {
    private DbUtil() {}
    public static final String DB_NAME = "replenish_db";

    private static class DbUtilHolder {
        private final static DbUtil INSTANCE = new DbUtil();
    }

    public static DbUtil getInstance() {
        return DbUtilHolder.INSTANCE;
    }

    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**
     * Opens the database through greenDAO's DevOpenHelper on the first call, then returns the same
     * DaoMaster on later calls. DevOpenHelper drops and recreates all tables when the schema
     * version rises.
     */
    public static DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            DaoMaster.OpenHelper helper =
                    new DaoMaster.DevOpenHelper(MyApplication.getInstance(), DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Creates one session on the first call and returns it afterwards, so both DAOs below come
     * from the same session.
     */
    public static DaoSession getDaoSession() {
        if (null == daoSession) {
            if (null == daoMaster) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
    /**
     * Initialized when getInstance first builds the instance, and this is what opens the database.
     */
    private GoodsCartDao goodsCartDao = getDaoSession().getGoodsCartDao();
    private ShopBeanDao shopDao = getDaoSession().getShopBeanDao();
    public void saveShopBean(ShopBean item) {
        shopDao.insertOrReplace(item);
    }
    public List<ShopBean> loadAllShop(){
        return shopDao.loadAll();
    }
    public List<ShopBean> loadShopBeanSid(String sid) {
        return shopDao.queryBuilder().where(ShopBeanDao.Properties.Sid.eq(sid)).build().list();
    }
    public void deleteAllShop(){
        shopDao.deleteAll();
    }
    public void deleteShop(Long id) {
        shopDao.deleteByKey(id);
    }

    /**
     * Deletes each shop that has no cart goods of its Sid, whatever their status, and unselects
     * and saves the rest.
     */
    public void deleteShopOrUpdate(){
        for (ShopBean item : loadAllShop()) {
            if (loadAllGoodsCartSidList1(item.getSid()).isEmpty()) {
                deleteShop(item.getId());
            } else {
                item.setIsSel(false);
                saveShopBean(item);
            }
        }
    }

    public void saveShopLists(List<ShopBean> item) {
        if (null == item || item.isEmpty()) {
            return;
        }
        shopDao.insertOrReplaceInTx(item);
    }
    /**
     * Recomputes the shop's flag from its valid goods, marking the shop selected only if all of
     * them are. A shop with this Sid must already exist, or get(0) throws. Example: with two of
     * three selected, selSize is 2 and size is 3, so the shop is unselected. With no valid goods,
     * 0 equals 0 and the shop becomes selected.
     */
    public void saveGoods(GoodsCart goods) {
        goodsCartDao.insertOrReplace(goods);
        ShopBean shopBean = loadShopBeanSid(goods.getSid()).get(0);
        List<GoodsCart> list = loadAllGoodsCartSidList4(goods.getSid());
        int selSize = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if(list.get(i).getIsSel()){
                selSize += 1;
            }
        }
        if(selSize == size){
            shopBean.setIsSel(true);
        }else{
            shopBean.setIsSel(false);
        }
        saveShopBean(shopBean);
    }

    /**
     * Chained where calls combine with AND, so this returns selected goods that are also valid.
     */
    public List<GoodsCart> loadAllGoodsCartSidList() {
        return goodsCartDao.queryBuilder().where(GoodsCartDao.Properties.IsSel.eq(true)).where
                (GoodsCartDao.Properties.Status.eq(1)).where
                (GoodsCartDao.Properties.Is_del.eq(0)).build().list();
    }
    /**
     * Returns invalid goods, meaning Status 0 or Is_del 1.
     */
    public List<GoodsCart> loadAllGoodsCartFailureList() {
        return goodsCartDao.queryBuilder().whereOr
                (GoodsCartDao.Properties.Status.eq(0),GoodsCartDao.Properties.Is_del.eq(1)).build().list();
    }
    public List<GoodsCart> loadAllGoodsCartSidList1() {
        return goodsCartDao.queryBuilder().where(GoodsCartDao.Properties.IsSel.eq(true)).build().list();
    }
    public List<GoodsCart> loadAllGoodsCartSidList1(String id) {
        return goodsCartDao.queryBuilder().where(GoodsCartDao.Properties.Sid.eq(id)).build().list();
    }

    public List<GoodsCart> loadAllGoodsCartSidList3(String id) {
        return goodsCartDao.queryBuilder().where(GoodsCartDao.Properties.Sid.eq(id)).where(GoodsCartDao.Properties.IsSel.eq(true)).where
                (GoodsCartDao.Properties.Status.eq(1)).where
                (GoodsCartDao.Properties.Is_del.eq(0)).build().list();
    }
    public List<GoodsCart> loadAllGoodsCartSidList4(String id) {
        return goodsCartDao.queryBuilder().where(GoodsCartDao.Properties.Sid.eq(id)).where
                (GoodsCartDao.Properties.Status.eq(1)).where
                (GoodsCartDao.Properties.Is_del.eq(0)).build().list();
    }
    public List<GoodsCart> loadAllGoodsCartList() {
        return goodsCartDao.queryBuilder().where
                (GoodsCartDao.Properties.Status.eq(1)).where
                (GoodsCartDao.Properties.Is_del.eq(0)).build().list();
    }
    /**
     * Sets the flag on valid goods only but on every shop, then writes each list in one
     * transaction.
     */
    public void saveGoodsCartList(boolean isSel) {
        List<GoodsCart> list = loadAllGoodsCartList();
        for (GoodsCart item : list) {
            item.setIsSel(isSel);
        }
        goodsCartDao.insertOrReplaceInTx(list);
        List<ShopBean> shopBeans = loadAllShop();
        for (ShopBean item:shopBeans) {
            item.setIsSel(isSel);
        }
        shopDao.insertOrReplaceInTx(shopBeans);
    }


    public void delGoodsCartList() {
        goodsCartDao.deleteInTx(loadAllGoodsCartSidList());
    }

    /**
     * Unlike delGoodsCartList, this also removes selected goods that are invalid.
     */
    public void delGoodsCartList1() {
        goodsCartDao.deleteInTx(loadAllGoodsCartSidList1());
    }

    public void delFailureGoodsCartList() {
        goodsCartDao.deleteInTx(loadAllGoodsCartFailureList());
    }

    public void saveGoodsLists(List<GoodsCart> item) {
        if (null == item || item.isEmpty()) {
            return;
        }
        goodsCartDao.insertOrReplaceInTx(item);
    }

    public List<GoodsCart> loadAllGoods() {
        return goodsCartDao.loadAll();
    }

    public void deleteAllGoods(){
        goodsCartDao.deleteAll();
    }
}
