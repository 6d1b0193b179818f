/*
 * Wraps an ORMLite Dao for User rows, obtained from a DatabaseHelper built on the given Context,
 * behind add, query and delete methods. Every method catches SQLException, prints the stack trace
 * and carries on, so failures show up as null results or silent no-ops. The delete methods first
 * run the matching query, then delete the rows it returned.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class UserDao {


    private Dao<User, Integer> mUser;
    private static UserDao sInstance;

    public UserDao(Context context) {
        super();
        DatabaseHelper helper = new DatabaseHelper(context);
        mUser = helper.getUserDao();
    }

    /**
     * Lazily creates one shared instance; every call after the first returns it and ignores the
     * context argument.
     */
    public static UserDao getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserDao(context);
        }
        return sInstance;
    }

    /**
     * 添加一条User
     */
    public void add(User user) {
        try {
            mUser.create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有，按时间倒序
     */
    public List<User> queryAll() {
        List<User> list = null;

        try {
            QueryBuilder<User, Integer> builder = mUser.queryBuilder();
            // false means descending, so the newest tb_time comes first; the method returns null
            // if the query throws.
            builder.orderBy("tb_time", false);
            list = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查询Id
     */
    public User queryForId(int id) {

        try {
            return mUser.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Reached only when the lookup threw; ORMLite's queryForId also returns null for an id
        // that has no row.
        return null;
    }

    /**
     * 按名称查询
     */
    public List<User> queryForName(String name) {

        List<User> list = null;

        QueryBuilder<User, Integer> builder = mUser.queryBuilder();
        Where<User, Integer> where = builder.where();
        try {
            where.eq("tb_name", name);
            builder.setWhere(where);
            list = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 删除一条
     */
    public void deleteOne(String name) {
        try {
            // Deletes every row whose tb_name equals name, not just the first one.
            mUser.delete(queryForName(name));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        try {
            mUser.delete(queryAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
