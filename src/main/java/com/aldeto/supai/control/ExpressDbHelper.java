/*
 * Stores express companies in a SQLite database, recorder.db, with three tables: tb_recently
 * (which has a time column), tb_often and tb_Express_data. onCreate builds the tables and seeds
 * tb_Express_data and tb_often from static name arrays through the bulk insert, which writes
 * through the database handed to onCreate. Every other method opens the writable database, runs
 * one statement or query, and closes it in finally. Recent entries are upserted by name with a
 * fresh timestamp. Lists are read in table order or newest first, and queryBlur does substring
 * matches on name and grou.
 */
package com.aldeto.supai.control;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.aldeto.supai.ExpressDeliveryActivity;
import com.aldeto.supai.model.Kuaidi;
import com.aldeto.supai.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 数据库管理
 */
public class ExpressDbHelper extends SQLiteOpenHelper {

	/**
	 * 数据库名称
	 */
	private static String dbName = "recorder.db";
	/**
	 * 数据库版本号
	 */
	private static int dbVersion = 1;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * Set only in onCreate. The bulk insert writes through it, so that insert works only after
	 * onCreate has run on this instance.
	 */
	protected SQLiteDatabase SQdb;
	private String logTag = ExpressDbHelper.class.getSimpleName();
	
	/**
	 * 默认的快递公司信息
	 */
	public static String[][] kuaidiNames = new String[][] { 
	{ "shunfeng", "顺丰快递", "S" }, 
	{ "ems", "EMS快递", "E" },
	{ "guotong", "国通快递", "G" } };

	/**
	 * 构造方法
	 * @param context	上下文
	 */
	public ExpressDbHelper(Context context) {
		super(context, dbName, null, dbVersion);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		SQdb = db;
		String idDefine = "id integer primary key";

		// For example, the row {"ems","EMS快递","E"} is stored as pinyin ems, name EMS快递 and grou E.
		String fields[] = { "name varchar", "grou varchar", "pinyin varchar" };
		StringBuffer buffer = new StringBuffer();
		buffer.append("create table if not exists tb_recently(");
		buffer.append(idDefine).append(",");
		buffer.append(fields[0]).append(",");
		buffer.append(fields[1]).append(",");
		buffer.append(fields[2]).append(",");
		// Only tb_recently gets the time column. Both insert with original false and query with
		// often false rely on it.
		buffer.append("time integer)");

		db.execSQL(buffer.toString());

		StringBuffer buffer2 = new StringBuffer();
		buffer2.append("create table if not exists tb_often(");
		buffer2.append(idDefine).append(",");
		buffer2.append(fields[1]).append(",");
		buffer2.append(fields[0]).append(",");
		buffer2.append(fields[2]).append(")");
		db.execSQL(buffer2.toString());

		StringBuffer buffer3 = new StringBuffer();
		buffer3.append("create table if not exists tb_Express_data(");
		buffer3.append(idDefine).append(",");
		buffer3.append(fields[0]).append(",");
		buffer3.append(fields[1]).append(",");
		buffer3.append(fields[2]).append(")");
		db.execSQL(buffer3.toString());

		// Seeding runs inside onCreate on its own db, so it happens once, when the database file
		// is first created.
		insert("tb_Express_data",  ExpressDeliveryActivity.kuaidiNames);
		insert("tb_often", kuaidiNames);
	}

	/**
	 * Empty, so raising dbVersion leaves existing tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 获取当前时间
	 */
	public long getCurrentTime() {
		// Epoch milliseconds, stored in tb_recently.time for newest-first sorting.
		Calendar c = Calendar.getInstance();
		return c.getTimeInMillis();
	}

	/**
	 * 判断当前数据是否在数据库中存在
	 * @param name		快递名称
	 * @return			是否存在
	 */
	public boolean ifExist(String name) {
		boolean isExist = false;
		SQLiteDatabase db = this.getWritableDatabase();
		// A null or empty name skips the query and returns false.
		if (!TextUtils.isEmpty(name)) {
			// This always checks tb_recently, whichever table insert was given.
			Cursor cursor = db.rawQuery("select count(*) from tb_recently where name=?", new String[] { name });
			if (cursor.moveToNext() && cursor.getInt(0) > 0) {
				isExist = true;
			}
			cursor.close();
		}

		return isExist;
	}

	/**
	 * 插入数据
	 * @param table			操作表
	 * @param original		是否是原始数据插入
	 * @param kuaidi		快递信息
	 */
	public void insert(String table, boolean original, Kuaidi kuaidi) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// With original true, the row is inserted unconditionally and gets no time value.
			if (original) {
				String sql = "insert into " + table + "(name , pinyin ,grou) values(?,?,?)";
				db.execSQL(sql, new Object[] { kuaidi.getName(),
						kuaidi.getPinyin(), kuaidi.getGroup() });
			}
			if (!original) {
				// With original false, this acts as an upsert by name. An existing name only gets
				// its time refreshed; a new name is inserted with the current time. For example,
				// picking 顺丰快递 twice leaves one row carrying the later time.
				if (ifExist(kuaidi.getName())) {
					String sql1 = "update " + table + " set time=? where name=?";
					db.execSQL(sql1, new Object[] { this.getCurrentTime(), kuaidi.getName() });
				} else {
					String sql = "insert into " + table + "(name , pinyin ,grou,time) values(?,?,?,?)";
					db.execSQL(sql, new Object[] { kuaidi.getName(), kuaidi.getPinyin(), kuaidi.getGroup(),
							this.getCurrentTime() });
				}
			}
		} catch (Exception e) {
			// Failures are printed and swallowed, so the caller gets no signal.
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}

	}

	/**
	 * 插入多条数据
	 * @param table			操作表
	 * @param names			多条信息数据
	 */
	public void insert(String table, String[][] names) {
		// All rows go in one transaction. setTransactionSuccessful must come before endTransaction
		// for the rows to commit.
		SQdb.beginTransaction();
		for (int i = 0; i < names.length; i++) {
			String[] row = names[i];
			String sql = "insert into " + table + "(pinyin , name ,grou) values(?, ?,?)";
			// Row elements bind as pinyin, name, grou, in that order.
			SQdb.execSQL(sql, new Object[] { row[0], row[1], row[2] });
		}
		SQdb.setTransactionSuccessful();
		SQdb.endTransaction();
	}

	/**
	 * 查询常用或最近使用
	 * @param table 			操作表
	 * @param often				是否不按使用时间排序（常用）
	 * @return 					查询出的结果集
	 */
	public List<Kuaidi> query(String table, boolean often) {
		List<Kuaidi> list = new ArrayList<Kuaidi>();
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		try {
			// With often true, rows come back in table order. With false, they are sorted by time
			// descending, newest first. Both copy only columns 0 to 2, so time is selected but not
			// stored in the Kuaidi.
			if (often) {
				cursor = db.query(table, new String[] { "name", "pinyin" , "grou" }, null, null, null, null, null);
			} else {
				cursor = db.query(table, new String[] { "name", "pinyin","grou", "time" }, null, null, null, null, "time desc");
			}
			// An empty result is only logged, and the method returns an empty list.
			if (cursor.getCount() == 0) {
				CommonUtils.outErrorLog(logTag, "快递无分组");
			} else {
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					Kuaidi kuaidi = new Kuaidi();
					kuaidi.setName(cursor.getString(0));
					kuaidi.setPinyin(cursor.getString(1));
					kuaidi.setGroup(cursor.getString(2));
					list.add(kuaidi);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			// The exception is rethrown after finally has closed the database.
			throw e;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return list;
	}

	/**
	 * 词条模糊查询
	 * @param str				模糊查询词条
	 * @return					查询结果集
	 */
	public List<Kuaidi> queryBlur(String str) {
		List<Kuaidi> list = new ArrayList<Kuaidi>();
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		try {
			// Matches str anywhere in name or grou. For example, "e" matches both EMS快递 and rows
			// whose grou is E, because SQLite's LIKE ignores ASCII case. A null str becomes the
			// pattern "%null%".
			cursor = db.query("tb_Express_data", new String[] { "name","pinyin", "grou" }, "name like ?  or grou like ? ", 
											new String[] { "%" + str + "%", "%" + str + "%" }, null, null, null);
			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					Kuaidi kuaidi = new Kuaidi();
					kuaidi.setName(cursor.getString(0));
					kuaidi.setPinyin(cursor.getString(1));
					kuaidi.setGroup(cursor.getString(2));
					list.add(kuaidi);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}

		return list;
	}

	/**
	 * 删除数据
	 * @param table					需要操作的目标表
	 * @param kuaidi				删除的信息
	 */
	public void delete(String table, Kuaidi kuaidi) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// Deletes every row with that name in the given table; no match is not an error.
			String where = " name = ?";
			String[] whereArgs = { kuaidi.getName() };
			db.delete(table, where, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 删除指定表中的全部数据
	 * @param table		需要操作的目标表
	 */
	public void deleteAll(String table) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// A null where clause removes all rows but keeps the table.
			db.delete(table, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
