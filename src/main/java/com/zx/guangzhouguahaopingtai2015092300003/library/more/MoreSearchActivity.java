package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.guangzhouguahaopingtai2015092300003.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpUtil;
import unnamed.LoadMoreListAdapter;
import unnamed.PagingState;
import unnamed.ToastUtil;

/**
 * Searches the platform by keyword. The results come a page at a time: reaching the end of the
 * list loads the next page while the platform says more follow.
 */
public class MoreSearchActivity extends Activity {

    private final List<String> titles = new ArrayList<>();
    private final PagingState pagingState = new PagingState();
    private TitleAdapter adapter;
    private EditText keywordEdit;
    private String keyword;
    private int page;
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_search);
        keywordEdit = (EditText) findViewById(R.id.search_keyword);
        adapter = new TitleAdapter();
        ListView list = (ListView) findViewById(R.id.search_list);
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount && pagingState.hasMore() && !loading) {
                    loadPage();
                }
            }
        });
        findViewById(R.id.search_button).setOnClickListener(v -> search());
    }

    private void search() {
        String text = keywordEdit.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.show(this, "请输入关键字");
            return;
        }
        keyword = text;
        page = 0;
        titles.clear();
        pagingState.more = false;
        adapter.notifyDataSetChanged();
        loadPage();
    }

    private void loadPage() {
        loading = true;
        String url = HttpUtil.url("search") + "&keyword=" + HttpUtil.encode(keyword) + "&page=" + (page + 1);
        HttpUtil.request(url, null, (answer, error) -> {
            loading = false;
            if (error != null) {
                ToastUtil.show(this, error);
                return;
            }
            page++;
            JSONArray items = answer.optJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                titles.add(items.optString(i));
            }
            pagingState.more = answer.optBoolean("more");
            if (titles.isEmpty()) {
                ToastUtil.show(this, "没有找到相关内容");
            }
            adapter.notifyDataSetChanged();
        });
    }

    private class TitleAdapter extends LoadMoreListAdapter<String> {

        TitleAdapter() {
            super(MoreSearchActivity.this, titles, pagingState);
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView).setText(titles.get(position));
            return convertView;
        }
    }
}
