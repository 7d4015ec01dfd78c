/*
 * Gives one session its own GoodsCartDao and ShopBeanDao. Each DAO config is cloned from the
 * master's map before its identity scope is set. The entity caches therefore belong to this
 * session and are not shared with other sessions. clear() empties those caches and leaves the
 * stored rows untouched.
 */
package cn.talrator.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodsCartDaoConfig;
    private final DaoConfig shopBeanDaoConfig;

    private final GoodsCartDao goodsCartDao;
    private final ShopBeanDao shopBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the shared config held in the DaoMaster's
        // map.
        goodsCartDaoConfig = daoConfigMap.get(GoodsCartDao.class).clone();
        goodsCartDaoConfig.initIdentityScope(type);

        shopBeanDaoConfig = daoConfigMap.get(ShopBeanDao.class).clone();
        shopBeanDaoConfig.initIdentityScope(type);

        goodsCartDao = new GoodsCartDao(goodsCartDaoConfig, this);
        shopBeanDao = new ShopBeanDao(shopBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, load and delete
        // calls reach the right one.
        registerDao(GoodsCart.class, goodsCartDao);
        registerDao(ShopBean.class, shopBeanDao);
    }
    
    public void clear() {
        goodsCartDaoConfig.clearIdentityScope();
        shopBeanDaoConfig.clearIdentityScope();
    }

    public GoodsCartDao getGoodsCartDao() {
        return goodsCartDao;
    }

    public ShopBeanDao getShopBeanDao() {
        return shopBeanDao;
    }

}
