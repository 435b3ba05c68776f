/*
 * Click handler that opens ChatHallActivity from HomePageActivity with an explicit intent that
 * carries no extras and expects no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class ChatHallClickListener
    implements android.view.View.OnClickListener
{
    ChatHallClickListener(HomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, ChatHallActivity.class);
        activity.startActivity(intent);
    }

    final HomePageActivity activity;
}
