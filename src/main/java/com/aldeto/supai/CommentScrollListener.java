/*
 * Starts loading the next page of comments when the list comes to rest with its last row on
 * screen, asking MoreComment for items after the last loaded comment's id.
 */
package com.aldeto.supai;

import android.widget.AbsListView;

import com.aldeto.supai.model.CommentInfo;

/**
 * ScrollListener
 */
final class CommentScrollListener implements AbsListView.OnScrollListener {
  private int lastVisibleItem;
  private int totalItemCount;
  
  final MoreComment comment;

  CommentScrollListener(MoreComment comment) {
    this.comment = comment;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    this.lastVisibleItem = firstVisibleItem + visibleItemCount;
    this.totalItemCount = totalItemCount;
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState) {
    // With 20 rows, for example, loading starts only once position 19 is visible and scrolling has
    // fully stopped.
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
      // 到达底部，开始加载更多项目
      CommentInfo comment_last = this.comment.commentItems.get(this.comment.commentItems.size() - 1);
      int lastsequence = comment_last.getCid();
      this.comment.loadRemainListItem(lastsequence);
      this.comment.showProgressBar();
    }
    // The adapter is refreshed after every scroll-state change, whether or not a load was started.
    this.comment.adapter.notifyDataSetChanged();
  }
}
