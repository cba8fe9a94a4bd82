/*
 * createIntentBuilder targets this class, so a launch runs the code that reads cardId. A missing
 * bundle or key leaves cardId at 0, which CommentActivity treats as a new post.
 */
package com.garsavia.wekuang.msg;

import android.content.Context;
import android.os.Bundle;

/**
 * Reads the extra cardId before the device screen reads deviceModel and binds its views.
 */
public final class CommentActivity_ extends CommentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cardId = extras.getInt("cardId");
        }
        super.onCreate(savedInstanceState);
    }

    public static CardIntentBuilder createIntentBuilder(Context context) {
        return new CardIntentBuilder(context, CommentActivity_.class);
    }
}
