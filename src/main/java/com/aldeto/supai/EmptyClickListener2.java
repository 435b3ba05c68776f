/*
 * Click handler for comment nicknames; its body is empty, so tapping a nickname does nothing.
 */
package com.aldeto.supai;

import android.view.View;

/**
 * 点击昵称的空操作
 */
final class EmptyClickListener2 implements View.OnClickListener {
  final CommentListAdapter2 adapter;
  
  EmptyClickListener2(CommentListAdapter2 adapter){
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
  }
}
