/*
 * Maps request kinds to fixed integer codes, read through getValue. All codes are distinct but not
 * in declaration order; for example, update is 1800 and PROMOTION is 2000, while BOOK is 200.
 */
package com.aldeto.supai.control;

/**
 * 请求码
 */
public enum RequestCode {
	LOGIN(100), 				// 登录
	SYNC(101), 					// 同步
	update(1800), 				// 版本更新
	PROMOTION(2000), 			// 宣传
	BOOK(200), 					// 荐书
	TRAIN(300),
	BOOKMARK(400), 				// 书签
	PostComments(500), 			// 发表评论
	HOTBOOK(600), 				// 热门荐书
	RATING(700), 				// 评分
	CHATROOMLOGIN(800), 		// 聊天室登录
	CHATROOMLIST(900), 			// 聊天室列表
	CHATROOMLOGOUT(1000), 		// 聊天室登出
	CHATROOMSENDCOMMENTS(1100), // 聊天室发表评论
	REFRESHCHATROOMCOMMENTS(1200), 	// 聊天室实时评论
	MoreTheirHIstory(1300), 		// 他的历史记录
	ENickName(1400), 				// 改昵称
	GetUserData(1500), 				// 获取用户数据
	MoreComments(1600), 			// 加载更多聊天记录
	Statistics(1700),				//系统统计
	
	FEEDBACK(2300), 				//意见反馈
	PRODUCT_QUERY(2400),	    	//商品查询
	PRODUCT_JIUCUO(2500),			//商品纠错
	KUAIDI(2600),					//快递
	
	/** 修改开机启动画面 **/
	UPDATE_SPLASH(2700);
	
	private final int value;

	private RequestCode(int value) {
		this.value = value;
	}

	/**
	 * Use this rather than ordinal() when the numeric code is needed, since ordinal follows
	 * declaration order.
	 */
	public int getValue() {
		return value;
	}
}
