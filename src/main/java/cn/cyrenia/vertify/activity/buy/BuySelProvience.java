/*
 * Two-step picker in one list. Provinces come from a string array; tapping one swaps the adapter
 * to that province's cities, looked up by the same index in a typed array of array resources. The
 * province field doubles as the step marker: while it is null, provinces are shown. Tapping a city
 * finishes the screen.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 选择省市: 先列出省份，点省份后列出该省的城市，点城市以结果码 1 返回 cityName 和 provinceName。
 */
public class BuySelProvience extends BaseAct implements AdapterView.OnItemClickListener {
    private ListView listView;
    /**
     * This is null until the first tap and never cleared afterwards, so every later tap is treated
     * as a city.
     */
    private String province; // 选中的省

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择省市");
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.buy_provinces)));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = (String) parent.getItemAtPosition(position);
        if (province == null) {
            province = name;
            TypedArray cities = getResources().obtainTypedArray(R.array.buy_province_cities);
            // The position indexes buy_province_cities, so its order must match buy_provinces. A
            // missing entry gives resource id 0, which getStringArray rejects.
            listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(cities.getResourceId(position, 0))));
            // A TypedArray must be recycled after use and not touched afterwards.
            cities.recycle();
        } else {
            Intent data = new Intent();
            data.putExtra("provinceName", province);
            data.putExtra("cityName", name);
            // The result code is 1, not RESULT_OK (-1), so callers must test for 1.
            setResult(1, data);
            finish();
        }
    }
}
