/*
 * Inflates fragment_message_list without attaching it, and keeps the root so findViewById searches
 * it. Once the view exists it binds the list and then runs initViews, which needs that list and
 * starts loading.
 */
package com.garsavia.wekuang.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;

/**
 * Inflates the home list's layout and binds its list.
 */
public final class MessageListFragment_ extends MessageListFragment implements HasViews {

    private View rootView;

    @Override
    public View findViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so lookups at those times
        // find nothing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_list, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) findViewById(R.id.message_list_view);
        // Must follow the binding, because initViews sets the adapter on listView.
        initViews();
    }
}
