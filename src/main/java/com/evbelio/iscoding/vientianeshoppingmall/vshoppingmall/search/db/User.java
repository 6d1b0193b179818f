package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One saved search: the searched text and when it was searched (ms since the epoch).
 */
@DatabaseTable(tableName = "tb_user")
public class User {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "tb_name")
    private String name;
    @DatabaseField(columnName = "tb_time")
    private long time;

    /**
     * ORMLite builds rows read from the table through this constructor.
     */
    public User() {
    }
}
