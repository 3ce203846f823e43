/*
 * Maps User objects to rows of the SQLite table User for greenDAO. createTable and dropTable
 * manage the schema, the bindValues methods copy fields into insert and update statements, and the
 * readEntity methods copy cursor columns back. Every mapping places columns by the ordinals in
 * Properties: the cursor position is offset plus ordinal, and the bind index is ordinal plus one
 * because SQLite parameters start at 1. A single Store.StoreConvert turns the Store field into
 * TEXT and back. attachEntity gives each managed User the session, and _id is the key that
 * updateKeyAfterInsert fills.
 */
package com.jalrator.textile.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "User".
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "User";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 22 must match both the column order in createTable and the cursor
         * positions in readEntity. For example, Member_mobile has ordinal 6, is read at offset + 6
         * and is bound at index 7.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Member_name = new Property(2, String.class, "member_name", false, "MEMBER_NAME");
        public final static Property Member_truename = new Property(3, String.class, "member_truename", false, "MEMBER_TRUENAME");
        public final static Property Member_avatar = new Property(4, String.class, "member_avatar", false, "MEMBER_AVATAR");
        public final static Property Member_lv = new Property(5, String.class, "member_lv", false, "MEMBER_LV");
        public final static Property Member_mobile = new Property(6, String.class, "member_mobile", false, "MEMBER_MOBILE");
        public final static Property Member_mobile_bind = new Property(7, int.class, "member_mobile_bind", false, "MEMBER_MOBILE_BIND");
        public final static Property Member_email = new Property(8, String.class, "member_email", false, "MEMBER_EMAIL");
        public final static Property Member_email_bind = new Property(9, int.class, "member_email_bind", false, "MEMBER_EMAIL_BIND");
        public final static Property Is_paypassword = new Property(10, String.class, "is_paypassword", false, "IS_PAYPASSWORD");
        public final static Property Can_cash = new Property(11, String.class, "can_cash", false, "CAN_CASH");
        public final static Property Backgroundimg = new Property(12, String.class, "backgroundimg", false, "BACKGROUNDIMG");
        public final static Property News_num = new Property(13, int.class, "news_num", false, "NEWS_NUM");
        public final static Property Member_sex = new Property(14, int.class, "member_sex", false, "MEMBER_SEX");
        public final static Property Member_qq = new Property(15, String.class, "member_qq", false, "MEMBER_QQ");
        public final static Property Member_ww = new Property(16, String.class, "member_ww", false, "MEMBER_WW");
        public final static Property Member_id = new Property(17, String.class, "member_id", false, "MEMBER_ID");
        public final static Property Is_admin = new Property(18, int.class, "is_admin", false, "IS_ADMIN");
        /**
         * Declared with String.class because the column holds the converter's text form, not the
         * Store object.
         */
        public final static Property Store = new Property(19, String.class, "store", false, "STORE");
        public final static Property Access_token = new Property(20, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Refresh_token = new Property(21, String.class, "refresh_token", false, "REFRESH_TOKEN");
        public final static Property Token_type = new Property(22, String.class, "token_type", false, "TOKEN_TYPE");
    }

    /**
     * One converter instance is reused for every bind and every read of the STORE column.
     */
    private final Store.StoreConvert storeConvert = new Store.StoreConvert();
    /**
     * Kept so attachEntity can pass the same session to every User it manages.
     */
    private DaoSession daoSession;


    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing schema changes nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The four int fields are NOT NULL because bindValues always binds them, while all TEXT
        // columns accept the NULL an unbound parameter leaves. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite picks it when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"User\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"KEY\" TEXT," + // 1: key
                "\"MEMBER_NAME\" TEXT," + // 2: member_name
                "\"MEMBER_TRUENAME\" TEXT," + // 3: member_truename
                "\"MEMBER_AVATAR\" TEXT," + // 4: member_avatar
                "\"MEMBER_LV\" TEXT," + // 5: member_lv
                "\"MEMBER_MOBILE\" TEXT," + // 6: member_mobile
                "\"MEMBER_MOBILE_BIND\" INTEGER NOT NULL ," + // 7: member_mobile_bind
                "\"MEMBER_EMAIL\" TEXT," + // 8: member_email
                "\"MEMBER_EMAIL_BIND\" INTEGER NOT NULL ," + // 9: member_email_bind
                "\"IS_PAYPASSWORD\" TEXT," + // 10: is_paypassword
                "\"CAN_CASH\" TEXT," + // 11: can_cash
                "\"BACKGROUNDIMG\" TEXT," + // 12: backgroundimg
                "\"NEWS_NUM\" INTEGER NOT NULL ," + // 13: news_num
                "\"MEMBER_SEX\" INTEGER NOT NULL ," + // 14: member_sex
                "\"MEMBER_QQ\" TEXT," + // 15: member_qq
                "\"MEMBER_WW\" TEXT," + // 16: member_ww
                "\"MEMBER_ID\" TEXT," + // 17: member_id
                "\"IS_ADMIN\" INTEGER NOT NULL ," + // 18: is_admin
                "\"STORE\" TEXT," + // 19: store
                "\"ACCESS_TOKEN\" TEXT," + // 20: access_token
                "\"REFRESH_TOKEN\" TEXT," + // 21: refresh_token
                "\"TOKEN_TYPE\" TEXT);"); // 22: token_type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists the statement gains IF EXISTS, so dropping a table that is missing raises
        // no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"User\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused and null fields below are skipped. Without this clear, a skipped
        // parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so the AUTOINCREMENT column assigns the row id on
        // insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(3, member_name);
        }

        String member_truename = entity.getMember_truename();
        if (member_truename != null) {
            stmt.bindString(4, member_truename);
        }

        String member_avatar = entity.getMember_avatar();
        if (member_avatar != null) {
            stmt.bindString(5, member_avatar);
        }

        String member_lv = entity.getMember_lv();
        if (member_lv != null) {
            stmt.bindString(6, member_lv);
        }

        String member_mobile = entity.getMember_mobile();
        if (member_mobile != null) {
            stmt.bindString(7, member_mobile);
        }
        // Primitive ints are bound without a null check, matching their NOT NULL columns.
        stmt.bindLong(8, entity.getMember_mobile_bind());

        String member_email = entity.getMember_email();
        if (member_email != null) {
            stmt.bindString(9, member_email);
        }
        stmt.bindLong(10, entity.getMember_email_bind());

        String is_paypassword = entity.getIs_paypassword();
        if (is_paypassword != null) {
            stmt.bindString(11, is_paypassword);
        }

        String can_cash = entity.getCan_cash();
        if (can_cash != null) {
            stmt.bindString(12, can_cash);
        }

        String backgroundimg = entity.getBackgroundimg();
        if (backgroundimg != null) {
            stmt.bindString(13, backgroundimg);
        }
        stmt.bindLong(14, entity.getNews_num());
        stmt.bindLong(15, entity.getMember_sex());

        String member_qq = entity.getMember_qq();
        if (member_qq != null) {
            stmt.bindString(16, member_qq);
        }

        String member_ww = entity.getMember_ww();
        if (member_ww != null) {
            stmt.bindString(17, member_ww);
        }

        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(18, member_id);
        }
        stmt.bindLong(19, entity.getIs_admin());

        Store store = entity.getStore();
        if (store != null) {
            // The Store goes in as the converter's string at index 20. A null Store leaves STORE
            // NULL, which readEntity turns back into null without calling the converter.
            stmt.bindString(20, storeConvert.convertToDatabaseValue(store));
        }

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(21, access_token);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(22, refresh_token);
        }

        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(23, token_type);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Same bindings as the SQLiteStatement version, here for greenDAO's Database abstraction.
        // Any change must be made in both, or the two paths write different rows.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(3, member_name);
        }

        String member_truename = entity.getMember_truename();
        if (member_truename != null) {
            stmt.bindString(4, member_truename);
        }

        String member_avatar = entity.getMember_avatar();
        if (member_avatar != null) {
            stmt.bindString(5, member_avatar);
        }

        String member_lv = entity.getMember_lv();
        if (member_lv != null) {
            stmt.bindString(6, member_lv);
        }

        String member_mobile = entity.getMember_mobile();
        if (member_mobile != null) {
            stmt.bindString(7, member_mobile);
        }
        stmt.bindLong(8, entity.getMember_mobile_bind());

        String member_email = entity.getMember_email();
        if (member_email != null) {
            stmt.bindString(9, member_email);
        }
        stmt.bindLong(10, entity.getMember_email_bind());

        String is_paypassword = entity.getIs_paypassword();
        if (is_paypassword != null) {
            stmt.bindString(11, is_paypassword);
        }

        String can_cash = entity.getCan_cash();
        if (can_cash != null) {
            stmt.bindString(12, can_cash);
        }

        String backgroundimg = entity.getBackgroundimg();
        if (backgroundimg != null) {
            stmt.bindString(13, backgroundimg);
        }
        stmt.bindLong(14, entity.getNews_num());
        stmt.bindLong(15, entity.getMember_sex());

        String member_qq = entity.getMember_qq();
        if (member_qq != null) {
            stmt.bindString(16, member_qq);
        }

        String member_ww = entity.getMember_ww();
        if (member_ww != null) {
            stmt.bindString(17, member_ww);
        }

        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(18, member_id);
        }
        stmt.bindLong(19, entity.getIs_admin());

        Store store = entity.getStore();
        if (store != null) {
            // Must use the same converter as the read path so that a stored Store can be decoded
            // again.
            stmt.bindString(20, storeConvert.convertToDatabaseValue(store));
        }

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(21, access_token);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(22, refresh_token);
        }

        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(23, token_type);
        }
    }

    @Override
    protected final void attachEntity(User entity) {
        // After the superclass's attach, the session is handed to the entity, which gives it the
        // myDao that its delete, refresh and update require.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, and a NULL _id gives null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Passes columns in constructor parameter order. Nullable columns are checked with isNull
        // so NULL stays null, and the four NOT NULL int columns are read directly. A row with a
        // NULL STORE gives the entity a null store without calling the converter.
        User entity = new User( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // member_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // member_truename
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // member_avatar
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // member_lv
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // member_mobile
                cursor.getInt(offset + 7), // member_mobile_bind
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // member_email
                cursor.getInt(offset + 9), // member_email_bind
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // is_paypassword
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // can_cash
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // backgroundimg
                cursor.getInt(offset + 13), // news_num
                cursor.getInt(offset + 14), // member_sex
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // member_qq
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // member_ww
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // member_id
                cursor.getInt(offset + 18), // is_admin
                cursor.isNull(offset + 19) ? null : storeConvert.convertToEntityProperty(cursor.getString(offset + 19)), // store
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // access_token
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // refresh_token
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // token_type
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructing
        // version, so code holding this object sees the row's current values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMember_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMember_truename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMember_avatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMember_lv(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMember_mobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMember_mobile_bind(cursor.getInt(offset + 7));
        entity.setMember_email(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMember_email_bind(cursor.getInt(offset + 9));
        entity.setIs_paypassword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCan_cash(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBackgroundimg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNews_num(cursor.getInt(offset + 13));
        entity.setMember_sex(cursor.getInt(offset + 14));
        entity.setMember_qq(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMember_ww(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMember_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_admin(cursor.getInt(offset + 18));
        entity.setStore(cursor.isNull(offset + 19) ? null : storeConvert.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setAccess_token(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRefresh_token(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setToken_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the row id that SQLite returned into the entity, which makes hasKey true so later
        // update, refresh and delete calls find the row. For example, the first insert into a
        // fresh table with a null _id sets _id to 1.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(User entity) {
        // A null entity gives null instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this reads from the entity directly, so the argument must be non-null.
        // False means the User was never inserted or its id was cleared.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table, which User.update
        // depends on.
        return true;
    }
}
