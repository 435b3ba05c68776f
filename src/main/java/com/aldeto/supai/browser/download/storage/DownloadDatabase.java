/*
 * Keeps a record of completed downloads in the SQLite file down.db, table downloadedTable, with
 * one row per URL holding its file name and size. insert adds a row only when queryOne finds no
 * row with that URL, and query reads every row of the named table back into new DownloadItems.
 */
package com.aldeto.supai.browser.download.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldeto.supai.browser.download.list.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDatabase extends SQLiteOpenHelper {

	private SQLiteDatabase database;
	
	/**
	 * 
	 * @param context 上下文
	 */
	public DownloadDatabase(Context context) {
		super(context,"down.db" , null, 1);
		
	}
	
	/**
	 * 增加数据
	 * @param item 已下载的项
	 */
	public  final void insert(DownloadItem item){
		SQLiteDatabase db = getWritableDatabase();
		//判断当前url是否已经存在
		try {
			
			if(queryOne(item.getUrl())==0){
				
				// The size is bound as text, e.g. 1024.0 as "1024.0", and stored in the double
				// column.
				db.execSQL("insert into downloadedTable (url,filename,filesize) values(?,?,?)",new String[]{item.getUrl(),item.getFileName(),item.getFileSize()+""});
			}
			
		} catch (Exception e) {
			// Errors are only printed; the caller gets no sign that the row was not stored.
			e.printStackTrace();
			
		}finally{
			db.close();
		}
		
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		this.database=db;
		//创建下载文件表
		db.execSQL("create table downloadedTable(_id integer primary key,url text,filename text,filesize double)");
	}

	/**
	 * The schema is at version 1 and nothing runs on upgrade.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		
	}
	
	/**
	 * 从表中取数数据
	 * @param table 表名
	 */
    public final List<DownloadItem> query(String table){
    	SQLiteDatabase db = getWritableDatabase();
		List<DownloadItem> items = new ArrayList<DownloadItem>();
		
		Cursor result = db.query(table, null, null, null, null, null, null);
		while (result.moveToNext()) {
			DownloadItem item = new DownloadItem();
			// Columns are looked up by name, so the table passed in must have url, filename and
			// filesize columns.
			item.setUrl(result.getString(result.getColumnIndex("url")));
			item.setFileName(result.getString(result.getColumnIndex("filename")));
			item.setFileSize(result.getDouble(result.getColumnIndex("filesize")));
			items.add(item);
		}
		result.close();
		db.close();
		return items;
    }
    /**
     * 判断对应的URL是否存在
     * @param url 要查找的URL
     * @return 匹配的记录数
     */
    public final int queryOne(String url){
    	SQLiteDatabase db = getWritableDatabase();
    	Cursor result = db.query("downloadedTable", new String[]{"url"}, "url=?",new String[]{url}, null, null, null);
    	int count = result.getCount();
    	result.close();
    	return count;
    }
   


}
