/*
 * Maps GoodsCart objects to rows of the GOODS_CART SQLite table for greenDAO. createTable and
 * dropTable manage the schema, each bindValues writes the twenty fields into statement parameters
 * 1 to 20, and the two readEntity methods build or refill an entity from cursor columns starting
 * at a given offset. One column order is shared by all of them: Properties ordinals, CREATE TABLE
 * order, bind index (ordinal + 1) and cursor offset must agree, so adding or moving a field means
 * changing every one together. The row id is the key: null before insert, and filled in by
 * updateKeyAfterInsert afterwards.
 */
package cn.talrator.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_CART".
*/
public class GoodsCartDao extends AbstractDao<GoodsCart, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GOODS_CART";

    /**
     * Properties of entity GoodsCart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks the primary key; ordinal 0 is why readKey and readEntity read the
         * key at offset + 0 and bind it as parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cart_id = new Property(1, String.class, "cart_id", false, "CART_ID");
        public final static Property Gid = new Property(2, String.class, "gid", false, "GID");
        public final static Property Sid = new Property(3, String.class, "sid", false, "SID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        public final static Property Price = new Property(6, String.class, "price", false, "PRICE");
        /**
         * Primitive int properties such as this one have no null state, which is why their columns
         * are NOT NULL and are bound and read without null checks.
         */
        public final static Property Nums = new Property(7, int.class, "nums", false, "NUMS");
        public final static Property Key = new Property(8, String.class, "key", false, "KEY");
        public final static Property Key_name = new Property(9, String.class, "key_name", false, "KEY_NAME");
        public final static Property Sku_num = new Property(10, int.class, "sku_num", false, "SKU_NUM");
        public final static Property Min_buy_nums = new Property(11, int.class, "min_buy_nums", false, "MIN_BUY_NUMS");
        public final static Property SkuId = new Property(12, String.class, "skuId", false, "SKU_ID");
        public final static Property CategoryId = new Property(13, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ReducePrice = new Property(14, String.class, "reducePrice", false, "REDUCE_PRICE");
        public final static Property Is_currency = new Property(15, String.class, "is_currency", false, "IS_CURRENCY");
        public final static Property Currency_price = new Property(16, String.class, "currency_price", false, "CURRENCY_PRICE");
        /**
         * Stored as INTEGER 0 or 1, since SQLite has no boolean type.
         */
        public final static Property IsSel = new Property(17, boolean.class, "isSel", false, "IS_SEL");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property Is_del = new Property(19, int.class, "is_del", false, "IS_DEL");
    }


    public GoodsCartDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsCartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call is a no-op; with false it fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. Prices and other amounts
        // are TEXT columns, so they are stored and returned exactly as the strings were set, with
        // no numeric conversion.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_CART\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CART_ID\" TEXT," + // 1: cart_id
                "\"GID\" TEXT," + // 2: gid
                "\"SID\" TEXT," + // 3: sid
                "\"NAME\" TEXT," + // 4: name
                "\"IMG\" TEXT," + // 5: img
                "\"PRICE\" TEXT," + // 6: price
                "\"NUMS\" INTEGER NOT NULL ," + // 7: nums
                "\"KEY\" TEXT," + // 8: key
                "\"KEY_NAME\" TEXT," + // 9: key_name
                "\"SKU_NUM\" INTEGER NOT NULL ," + // 10: sku_num
                "\"MIN_BUY_NUMS\" INTEGER NOT NULL ," + // 11: min_buy_nums
                "\"SKU_ID\" TEXT," + // 12: skuId
                "\"CATEGORY_ID\" TEXT," + // 13: categoryId
                "\"REDUCE_PRICE\" TEXT," + // 14: reducePrice
                "\"IS_CURRENCY\" TEXT," + // 15: is_currency
                "\"CURRENCY_PRICE\" TEXT," + // 16: currency_price
                "\"IS_SEL\" INTEGER NOT NULL ," + // 17: isSel
                "\"STATUS\" INTEGER NOT NULL ," + // 18: status
                "\"IS_DEL\" INTEGER NOT NULL );"); // 19: is_del
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_CART\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsCart entity) {
        // Statements are reused across entities, so bindings are cleared first; without this a
        // null field would keep the previous entity's value instead of becoming NULL, because only
        // non-null values are bound below.
        stmt.clearBindings();
 
        // A null id is left unbound and so inserts NULL, which makes SQLite assign the next
        // autoincrement id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cart_id = entity.getCart_id();
        if (cart_id != null) {
            stmt.bindString(2, cart_id);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(3, gid);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(4, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(7, price);
        }
        // Bound unconditionally because an int cannot be null, matching the NOT NULL column.
        stmt.bindLong(8, entity.getNums());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(9, key);
        }
 
        String key_name = entity.getKey_name();
        if (key_name != null) {
            stmt.bindString(10, key_name);
        }
        stmt.bindLong(11, entity.getSku_num());
        stmt.bindLong(12, entity.getMin_buy_nums());
 
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(13, skuId);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(14, categoryId);
        }
 
        String reducePrice = entity.getReducePrice();
        if (reducePrice != null) {
            stmt.bindString(15, reducePrice);
        }
 
        String is_currency = entity.getIs_currency();
        if (is_currency != null) {
            stmt.bindString(16, is_currency);
        }
 
        String currency_price = entity.getCurrency_price();
        if (currency_price != null) {
            stmt.bindString(17, currency_price);
        }
        // true is written as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(18, entity.getIsSel() ? 1L: 0L);
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getIs_del());
    }

    /**
     * Same binding as the DatabaseStatement version but for Android's SQLiteStatement; the two
     * must be changed together or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsCart entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cart_id = entity.getCart_id();
        if (cart_id != null) {
            stmt.bindString(2, cart_id);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(3, gid);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(4, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(7, price);
        }
        stmt.bindLong(8, entity.getNums());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(9, key);
        }
 
        String key_name = entity.getKey_name();
        if (key_name != null) {
            stmt.bindString(10, key_name);
        }
        stmt.bindLong(11, entity.getSku_num());
        stmt.bindLong(12, entity.getMin_buy_nums());
 
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(13, skuId);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(14, categoryId);
        }
 
        String reducePrice = entity.getReducePrice();
        if (reducePrice != null) {
            stmt.bindString(15, reducePrice);
        }
 
        String is_currency = entity.getIs_currency();
        if (is_currency != null) {
            stmt.bindString(16, is_currency);
        }
 
        String currency_price = entity.getCurrency_price();
        if (currency_price != null) {
            stmt.bindString(17, currency_price);
        }
        stmt.bindLong(18, entity.getIsSel() ? 1L: 0L);
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getIs_del());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL, so an unsaved row maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodsCart readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row; with offset 0, name is
        // column 4 and isSel column 17, and with offset 3 they move to 7 and 20.
        GoodsCart entity = new GoodsCart( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cart_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // price
            cursor.getInt(offset + 7), // nums
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // key
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // key_name
            cursor.getInt(offset + 10), // sku_num
            cursor.getInt(offset + 11), // min_buy_nums
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // skuId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // categoryId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // reducePrice
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // is_currency
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // currency_price
            cursor.getShort(offset + 17) != 0, // isSel
            cursor.getInt(offset + 18), // status
            cursor.getInt(offset + 19) // is_del
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsCart entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructor
        // form, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCart_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNums(cursor.getInt(offset + 7));
        entity.setKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKey_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSku_num(cursor.getInt(offset + 10));
        entity.setMin_buy_nums(cursor.getInt(offset + 11));
        entity.setSkuId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCategoryId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReducePrice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_currency(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCurrency_price(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsSel(cursor.getShort(offset + 17) != 0);
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setIs_del(cursor.getInt(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodsCart entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite's rowid is the _id value, so writing it back
        // makes the in-memory entity carry its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodsCart entity) {
        // Accepts null and returns null, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsCart entity) {
        // A null id means the entity has never been inserted; the entity itself must be non-null
        // here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations on these entities.
        return true;
    }
    
}
