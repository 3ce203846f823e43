/*
 * Holds a member's profile, tokens and store, and moves it three ways. greenDAO stores it in the
 * User table through UserDao, Android passes it between components as a Parcel, and the helpers
 * read it inside the app. UserDao builds instances with the full constructor when it reads rows,
 * and it calls __setDaoSession when it attaches them. That call fills the transient DAO fields
 * that delete, refresh and update need. writeToParcel and the parcel constructor share one fixed
 * field order and carry no DAO fields, so an unparcelled copy is detached until a DAO attaches it
 * again.
 */
package com.jalrator.textile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class User implements Parcelable, BaseModel {
    public static final String SAVA_STORE_ID = "store_id";
    /**
     * 用用户标识
     */
    private String key;
    /**
     * 用户名称
     */
    private String member_name;

    /*
     * 用户真实姓名
     * */
    private String member_truename;

    /**
     * 用户头像地址
     */
    private String member_avatar;
    /**
     * 用户等级
     */
    private String member_lv;
    /**
     * 用户移动电话
     */
    private String member_mobile;
    /**
     * 0:未绑定  1:已绑定
     */
    private int member_mobile_bind = 1;
    /**
     * 用户重箱
     */
    private String member_email;
    /**
     * 0:未绑定  1:已绑定
     */
    private int member_email_bind = 1;
    /**
     * 0 没有设置  1 设置支付密码
     */
    private String is_paypassword;
    /**
     * Starts as "0", so a User made with the no-argument constructor gets false from canCash()
     * until a value is set. The full constructor, readEntity and the parcel constructor all
     * overwrite it, and a NULL CAN_CASH column gives null.
     */
    private String can_cash = "0";
    private String backgroundimg;//背景图
    private int news_num;
    /**
     * Read by getGender: 1 and 2 map to labels, and every other value, including the default 0,
     * maps to the undisclosed label.
     */
    private int member_sex;//用户性别   1-男 2-女 其他-保密
    private String member_qq;
    private String member_ww;
    /**
     * Row id in the User table and the DAO key. It stays null until an insert, after which
     * UserDao.updateKeyAfterInsert writes the assigned row id back.
     */
    private Long _id;
    /**
     * Kept in the table as one TEXT column through Store.StoreConvert, and in a parcel as a nested
     * Parcelable.
     */
    private Store store;//店铺信息
    private String member_id;
    /**
     * 1 主账号 其他副账号
     */
    private int is_admin;
    /**
     * 接入凭证
     */
    private String access_token;
    private String refresh_token;
    private String token_type;


    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getMember_mobile() {
        return this.member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public int getMember_mobile_bind() {
        return this.member_mobile_bind;
    }

    public void setMember_mobile_bind(int member_mobile_bind) {
        this.member_mobile_bind = member_mobile_bind;
    }

    public String getMember_email() {
        return this.member_email;
    }

    public void setMember_email(String member_email) {
        this.member_email = member_email;
    }

    public int getMember_email_bind() {
        return this.member_email_bind;
    }

    public void setMember_email_bind(int member_email_bind) {
        this.member_email_bind = member_email_bind;
    }

    public String getCan_cash() {
        return this.can_cash;
    }

    public void setCan_cash(String can_cash) {
        this.can_cash = can_cash;
    }

    public String getBackgroundimg() {
        return this.backgroundimg;
    }

    public void setBackgroundimg(String backgroundimg) {
        this.backgroundimg = backgroundimg;
    }

    public String getMember_lv() {
        return this.member_lv;
    }

    public void setMember_lv(String member_lv) {
        this.member_lv = member_lv;
    }

    public String getMember_ww() {
        return this.member_ww;
    }

    public void setMember_ww(String member_ww) {
        this.member_ww = member_ww;
    }

    public String getMember_qq() {
        return this.member_qq;
    }

    public void setMember_qq(String member_qq) {
        this.member_qq = member_qq;
    }

    public int getMember_sex() {
        return this.member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public int getNews_num() {
        return this.news_num;
    }

    public void setNews_num(int news_num) {
        this.news_num = news_num;
    }

    public String getMember_avatar() {
        return this.member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getIs_paypassword() {
        return this.is_paypassword;
    }

    public void setIs_paypassword(String is_paypassword) {
        this.is_paypassword = is_paypassword;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMember_name() {
        return this.member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_truename() {
        return this.member_truename;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public Store getStore() {
        return this.store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public String getMember_id() {
        return this.member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public int getIs_admin() {
        return this.is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public String getAccess_token() {
        return this.access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return this.refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_type() {
        return this.token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;

    /**
     * Parameters follow the table's column order, which UserDao.readEntity relies on when it
     * passes cursor values by position. This order differs from the parcel order, so changing one
     * does not change the other.
     */
    public User(Long _id, String key, String member_name, String member_truename, String member_avatar,
                String member_lv, String member_mobile, int member_mobile_bind, String member_email,
                int member_email_bind, String is_paypassword, String can_cash, String backgroundimg, int news_num,
                int member_sex, String member_qq, String member_ww, String member_id, int is_admin, Store store,
                String access_token, String refresh_token, String token_type) {
        this._id = _id;
        this.key = key;
        this.member_name = member_name;
        this.member_truename = member_truename;
        this.member_avatar = member_avatar;
        this.member_lv = member_lv;
        this.member_mobile = member_mobile;
        this.member_mobile_bind = member_mobile_bind;
        this.member_email = member_email;
        this.member_email_bind = member_email_bind;
        this.is_paypassword = is_paypassword;
        this.can_cash = can_cash;
        this.backgroundimg = backgroundimg;
        this.news_num = news_num;
        this.member_sex = member_sex;
        this.member_qq = member_qq;
        this.member_ww = member_ww;
        this.member_id = member_id;
        this.is_admin = is_admin;
        this.store = store;
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.token_type = token_type;
    }

    /**
     * Keeps the field defaults, so the mobile and email bind flags read as bound (1) and can_cash
     * reads as "0".
     */
    public User() {
    }

    /**
     * Called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, which makes delete, refresh and update throw until a
        // non-null session is set again.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is assigned only in __setDaoSession, which UserDao.attachEntity calls. A User made
        // with new or read from a parcel fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same precondition as delete; the DAO reloads this object's fields from its row, keyed by
        // _id.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same precondition as delete; the DAO writes every column of this object to the row with
        // the same _id.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * @return false:未绑定手机 true:已绑定
     */
    public boolean isBindPhone() {
        // Any non-zero value counts as bound, so 2 or -1 also return true; only 0 returns false.
        return member_mobile_bind != 0;
    }

    /**
     * @return true:主账号 false:副账号
     */
    public boolean isMainAccount() {
        // Only exactly 1 marks the main account; 0, 2 or any other value means a sub account.
        return is_admin == 1 ? true : false;
    }

    public boolean canCash() {
        // Compares can_cash with the string "1", so "0", "" and any other text give false.
        return StringUtil.isEqual(can_cash, "1");
    }

    public void setBindPhone(boolean isBind) {
        // Stores the 0/1 form, so isBindPhone afterwards returns the flag passed in.
        member_mobile_bind = isBind ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no nullable long, so a presence byte goes first: 0 means null and no long
        // follows, 1 means a long follows. The parcel constructor reads the same byte to decide.
        if (this._id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this._id);
        }
        // Each later write must keep its position in step with the reads in User(Parcel). Here the
        // three tokens come right after member_name, unlike the constructor and table order, and
        // one mismatch shifts every field after it.
        dest.writeString(this.key);
        dest.writeString(this.member_name);
        dest.writeString(this.access_token);
        dest.writeString(this.refresh_token);
        dest.writeString(this.token_type);
        dest.writeString(this.member_truename);
        dest.writeString(this.member_avatar);
        dest.writeString(this.member_lv);
        dest.writeString(this.member_mobile);
        dest.writeInt(this.member_mobile_bind);
        dest.writeString(this.member_email);
        dest.writeInt(this.member_email_bind);
        dest.writeString(this.is_paypassword);
        dest.writeString(this.can_cash);
        dest.writeString(this.backgroundimg);
        dest.writeInt(this.news_num);
        dest.writeInt(this.member_sex);
        dest.writeString(this.member_qq);
        dest.writeString(this.member_ww);
        dest.writeString(this.member_id);
        dest.writeInt(this.is_admin);
        // Written last and read last with Store's class loader; daoSession and myDao are never
        // written, so they do not cross a parcel.
        dest.writeParcelable(this.store, flags);
    }

    protected User(Parcel in) {
        // Mirrors the presence byte written first in writeToParcel.
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.key = in.readString();
        this.member_name = in.readString();
        this.access_token = in.readString();
        this.refresh_token = in.readString();
        this.token_type = in.readString();
        this.member_truename = in.readString();
        this.member_avatar = in.readString();
        this.member_lv = in.readString();
        this.member_mobile = in.readString();
        this.member_mobile_bind = in.readInt();
        this.member_email = in.readString();
        this.member_email_bind = in.readInt();
        this.is_paypassword = in.readString();
        this.can_cash = in.readString();
        this.backgroundimg = in.readString();
        this.news_num = in.readInt();
        this.member_sex = in.readInt();
        this.member_qq = in.readString();
        this.member_ww = in.readString();
        this.member_id = in.readString();
        this.is_admin = in.readInt();
        this.store = in.readParcelable(Store.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds a User through the protected parcel
     * constructor.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Maps 1 to 男 and 2 to 女; 0, 3 or any other value returns 保密.
     */
    public String getGender() {
        if (member_sex == 1) {
            return "男";
        } else if (member_sex == 2) {
            return "女";
        }
        return "保密";
    }
}
