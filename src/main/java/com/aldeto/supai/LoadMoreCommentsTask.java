/*
 * Fetches the next batch of comments from the web API in the background and appends them to
 * MoreComment's list on the UI thread, refreshing the adapter and closing the progress bar when
 * done.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.CommentResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 后台获得服务端查询结果
 */
final class LoadMoreCommentsTask extends BaseAsyncTask {
  final MoreComment comment;

  LoadMoreCommentsTask(MoreComment comment) {
    this.comment = comment;
  }

  @Override
  // 后台执行，比较耗时的操作
  protected final Object doInBackground(Object... params) {

    // params[0] must be supplied; it is serialised to JSON as the body of the MoreComments
    // request.
    Message msg = new Message(RequestCode.MoreComments.getValue(), true, CommonUtils.toJSON(params[0]));
    String url = this.comment.getResources().getString(R.string.web_api_url);
    return CommonUtils.postCommit(url, msg);
  }

  @Override
  // 这里的result是上面doInBackground执行后的返回值
  protected final void onPostExecute(Object result) {

    if (result != null && !result.equals("")) {

      Message message = CommonUtils.fromJSON((String) result, Message.class);
      String content = CommonUtils.getMessageContent(message);

      // Empty content adds nothing and shows no toast, but the progress bar still closes below.
      if (content != null && !content.equals("")) {
        CommentResultInfo infoResult = CommonUtils.fromJSON(content, CommentResultInfo.class);

        // Only result code 1610 counts as success; any other code shows the server's result text
        // as a long toast.
        if (infoResult.getResult() == 1610) {

          CommentInfo[] commentinfo = infoResult.getCommentinfo();
          // An empty or missing batch means there are no more comments, so the progress bar is
          // closed here because the return skips the call at the end.
          if (commentinfo == null || commentinfo.length == 0) {
            this.comment.ShowToast("没有更多发言信息", Toast.LENGTH_SHORT);
            this.comment.closeProgressBar();
            return;
          }

          for (int i = 0; i < commentinfo.length; i++) {
            this.comment.commentItems.add(commentinfo[i]);
          }

          this.comment.adapter.notifyDataSetChanged();

        } else {
          Toast.makeText(this.comment, infoResult.getResultInfo(), Toast.LENGTH_LONG).show();
        }
      }

    } else {
      CommonUtils.outErrorLog("MoreComment", "MoreCommentAsyn result is null");
    }

    this.comment.closeProgressBar();

    super.onPostExecute(result);
  }
}
