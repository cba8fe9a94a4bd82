package com.garsavia.wekuang.msg;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.model.DeviceModel;

/**
 * Reads the extras cardId and deviceModel, then sets the layout and binds its views.
 */
public final class MessageDetailActivity_ extends MessageDetailActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras, cardId stays 0 and deviceModel stays null.
        if (extras != null) {
            cardId = extras.getInt("cardId");
            deviceModel = (DeviceModel) extras.getSerializable("deviceModel");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        listView = (ListView) findViewById(R.id.message_detail_list);
        findViewById(R.id.message_detail_comment).setOnClickListener(new DetailCommentClickListener(this));
        initViews();
    }

    /**
     * Launching through this builder puts the extras under the keys read in onCreate.
     */
    public static CardIntentBuilder createIntentBuilder(Context context) {
        return new CardIntentBuilder(context, MessageDetailActivity_.class);
    }
}
