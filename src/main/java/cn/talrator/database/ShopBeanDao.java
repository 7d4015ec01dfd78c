/*
 * Maps ShopBean objects to rows of the SQLite table SHOP_BEAN as a greenDAO DAO, with the Long id
 * as primary key. Sixteen columns are declared in one fixed order, and that order is shared by the
 * Properties ordinals, the CREATE TABLE text, the 1-based bind indices in both bindValues
 * overloads and the cursor offsets in both readEntity methods. Writes go through bindValues, reads
 * through readEntity, and after an insert updateKeyAfterInsert copies the new rowid back into the
 * entity. Adding, removing or reordering a column therefore means changing all of these places
 * together.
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
 * DAO for table "SHOP_BEAN".
*/
public class ShopBeanDao extends AbstractDao<ShopBean, Long> {

    /**
     * Table name as a constant, but createTable and dropTable write the quoted name directly
     * instead of reading it, so a rename must touch all three.
     */
    public static final String TABLENAME = "SHOP_BEAN";

    /**
     * Properties of entity ShopBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index used in bindValues. Only Id is marked as key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sid = new Property(1, String.class, "sid", false, "SID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        /**
         * Properties of primitive int or boolean type map to NOT NULL INTEGER columns in
         * createTable, since those fields can never be null; the String properties map to nullable
         * TEXT columns.
         */
        public final static Property Business_status = new Property(4, int.class, "business_status", false, "BUSINESS_STATUS");
        public final static Property Start_price = new Property(5, String.class, "start_price", false, "START_PRICE");
        public final static Property Send_price = new Property(6, String.class, "send_price", false, "SEND_PRICE");
        public final static Property IsSel = new Property(7, boolean.class, "isSel", false, "IS_SEL");
        public final static Property Send_type = new Property(8, int.class, "send_type", false, "SEND_TYPE");
        public final static Property Count_nums = new Property(9, int.class, "count_nums", false, "COUNT_NUMS");
        public final static Property Count_price = new Property(10, String.class, "count_price", false, "COUNT_PRICE");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property Payment_type = new Property(12, String.class, "payment_type", false, "PAYMENT_TYPE");
        public final static Property Send_price_type = new Property(13, int.class, "send_price_type", false, "SEND_PRICE_TYPE");
        public final static Property Send_info = new Property(14, String.class, "send_info", false, "SEND_INFO");
        public final static Property Send_rule = new Property(15, String.class, "send_rule", false, "SEND_RULE");
    }


    public ShopBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ShopBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SHOP_BEAN" (...),
        // so running it against an existing table does nothing instead of failing with an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the value when no id is
        // bound, and AUTOINCREMENT keeps the ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SID\" TEXT," + // 1: sid
                "\"NAME\" TEXT," + // 2: name
                "\"LOGO\" TEXT," + // 3: logo
                "\"BUSINESS_STATUS\" INTEGER NOT NULL ," + // 4: business_status
                "\"START_PRICE\" TEXT," + // 5: start_price
                "\"SEND_PRICE\" TEXT," + // 6: send_price
                "\"IS_SEL\" INTEGER NOT NULL ," + // 7: isSel
                "\"SEND_TYPE\" INTEGER NOT NULL ," + // 8: send_type
                "\"COUNT_NUMS\" INTEGER NOT NULL ," + // 9: count_nums
                "\"COUNT_PRICE\" TEXT," + // 10: count_price
                "\"ADDRESS\" TEXT," + // 11: address
                "\"PAYMENT_TYPE\" TEXT," + // 12: payment_type
                "\"SEND_PRICE_TYPE\" INTEGER NOT NULL ," + // 13: send_price_type
                "\"SEND_INFO\" TEXT," + // 14: send_info
                "\"SEND_RULE\" TEXT);"); // 15: send_rule
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopBean entity) {
        // The statement is reused between entities, so bindings are cleared first; a null field is
        // then just skipped and its slot stays NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, column ordinal plus one. A null id leaves _id unbound,
            // which lets SQLite generate the key on insert.
            stmt.bindLong(1, id);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(2, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
        // Primitive fields are bound unconditionally, which satisfies the NOT NULL constraint on
        // their columns.
        stmt.bindLong(5, entity.getBusiness_status());
 
        String start_price = entity.getStart_price();
        if (start_price != null) {
            stmt.bindString(6, start_price);
        }
 
        String send_price = entity.getSend_price();
        if (send_price != null) {
            stmt.bindString(7, send_price);
        }
        // The boolean is stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getIsSel() ? 1L: 0L);
        stmt.bindLong(9, entity.getSend_type());
        stmt.bindLong(10, entity.getCount_nums());
 
        String count_price = entity.getCount_price();
        if (count_price != null) {
            stmt.bindString(11, count_price);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
 
        String payment_type = entity.getPayment_type();
        if (payment_type != null) {
            stmt.bindString(13, payment_type);
        }
        stmt.bindLong(14, entity.getSend_price_type());
 
        String send_info = entity.getSend_info();
        if (send_info != null) {
            stmt.bindString(15, send_info);
        }
 
        String send_rule = entity.getSend_rule();
        if (send_rule != null) {
            stmt.bindString(16, send_rule);
        }
    }

    /**
     * Same binding, column for column, as the DatabaseStatement overload, but against a raw
     * Android SQLiteStatement; the two bodies must stay identical or the two paths would write
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(2, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
        stmt.bindLong(5, entity.getBusiness_status());
 
        String start_price = entity.getStart_price();
        if (start_price != null) {
            stmt.bindString(6, start_price);
        }
 
        String send_price = entity.getSend_price();
        if (send_price != null) {
            stmt.bindString(7, send_price);
        }
        stmt.bindLong(8, entity.getIsSel() ? 1L: 0L);
        stmt.bindLong(9, entity.getSend_type());
        stmt.bindLong(10, entity.getCount_nums());
 
        String count_price = entity.getCount_price();
        if (count_price != null) {
            stmt.bindString(11, count_price);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
 
        String payment_type = entity.getPayment_type();
        if (payment_type != null) {
            stmt.bindString(13, payment_type);
        }
        stmt.bindLong(14, entity.getSend_price_type());
 
        String send_info = entity.getSend_info();
        if (send_info != null) {
            stmt.bindString(15, send_info);
        }
 
        String send_rule = entity.getSend_rule();
        if (send_rule != null) {
            stmt.bindString(16, send_rule);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's columns begin in the cursor
        // row, so a row can hold other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the order of ShopBean's constructor; offset + n reads column n of
        // Properties. Nullable columns are checked with isNull first so SQL NULL becomes a Java
        // null rather than a default value.
        ShopBean entity = new ShopBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
            cursor.getInt(offset + 4), // business_status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // start_price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // send_price
            cursor.getShort(offset + 7) != 0, // isSel
            cursor.getInt(offset + 8), // send_type
            cursor.getInt(offset + 9), // count_nums
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // count_price
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // address
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // payment_type
            cursor.getInt(offset + 13), // send_price_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // send_info
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // send_rule
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopBean entity, int offset) {
        // Fills an existing instance in place from the same column offsets as the other
        // readEntity, instead of building a new object; the two mappings must agree.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusiness_status(cursor.getInt(offset + 4));
        entity.setStart_price(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSend_price(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsSel(cursor.getShort(offset + 7) != 0);
        entity.setSend_type(cursor.getInt(offset + 8));
        entity.setCount_nums(cursor.getInt(offset + 9));
        entity.setCount_price(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPayment_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSend_price_type(cursor.getInt(offset + 13));
        entity.setSend_info(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSend_rule(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopBean entity, long rowId) {
        // The insert's rowid is written into the entity so it can be updated or deleted later; for
        // an INTEGER PRIMARY KEY column the rowid and _id are the same value, e.g. rowId 7 makes
        // getId() return 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ShopBean entity) {
        // Unlike getKey this needs a non-null entity; a null id marks an entity that has not been
        // inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Entities have setters and can be refilled by readEntity(cursor, entity, offset), so
        // greenDAO is allowed to update existing instances.
        return true;
    }
    
}
