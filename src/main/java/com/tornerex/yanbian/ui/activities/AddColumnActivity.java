/*
 * Lets the user pick extra columns from a list passed in the "column_data" extra, showing every
 * column after the first seven in a three-wide grid. Checks and clicks set the choice flag on
 * FocusColumn objects, and al_column holds the same references as column_data. Leaving by back or
 * save writes the whole list as JSON to shared preferences and returns it to the caller with
 * RESULT_CODE.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.util.OnItemInternalCheckChangedListener;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.ui.adapter.AddCollumnAdapter;
import com.tornerex.yanbian.ui.utils.TitleUtils;

import java.util.ArrayList;

public class AddColumnActivity extends BaseActivity implements View.OnClickListener {
    public static final int RESULT_CODE = 2;
    private ArrayList<FocusColumn> column_data;
    public static final String COLUMN_LIST ="column_list_id";
    public static final String COLUMN = "column";
    public static final String SELECT_POS ="select_pos";
    private ArrayList<FocusColumn> al_column;
    private AddCollumnAdapter addCollumnAdapter;

    @BindView(R.id.title_top_edit) protected TextView top_save;
    @BindView(R.id.add_column_choice_list) protected RecyclerView add_column_choice;

    private GridLayoutManager manager;
    private Gson gson;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The extra may be missing; initData fills the grid only when ListUtils.isListValued
        // accepts the list.
        column_data = (ArrayList<FocusColumn>) getIntent().getSerializableExtra("column_data");

        new TitleUtils(this).setBackClickListener(this);
        top_save.setVisibility(View.VISIBLE);
        top_save.setText(getString(R.string.save));
        top_save.setOnClickListener(this);


        // Three items per grid row.
        manager = new GridLayoutManager(this, 3);
        add_column_choice.setLayoutManager(manager);
        add_column_choice.setItemAnimator(new DefaultItemAnimator());
        initData();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_add_column);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
         // Either button goes through onBackPressed, so both save and return the list.
         switch (v.getId()){
             case R.id.title_top_back:
                 onBackPressed();
                 break;
             case R.id.title_top_edit:
                 onBackPressed();
                 break;
         }

    }
    /**
     * setResultes sets the result and calls finish before super.onBackPressed runs, so the caller
     * gets the list.
     */
    public void onBackPressed() {
        setResultes(-1);
        super.onBackPressed();
    }

    /**
     * pos is stored under SELECT_POS; the only caller in this class passes -1. The same list goes
     * to preferences under COLUMN_LIST and into the intent under COLUMN.
     */
    private void setResultes(int pos){
        SharedPreferencesUtil.setParam(this,COLUMN_LIST,initGson().toJson(column_data));
        // Reuses the launching intent, so its original extras, column_data included, travel back
        // with the result.
        Intent intent = getIntent();
        intent.putExtra(SELECT_POS,pos);
        intent.putExtra(COLUMN,column_data);
        setResult(RESULT_CODE,intent);
        finish();
    }
    private Gson initGson() {
        // Gson is created on first use and reused afterwards.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    private void initData() {
        al_column = new ArrayList<>();
        if (ListUtils.isListValued(column_data)) {
            // the first seven columns are fixed; only the rest can be chosen here
            if (column_data.size()>7) {
                // With 10 columns, indexes 7, 8 and 9 are copied, so the grid shows three items.
                for (int i = 7; i < column_data.size(); i++) {
                    al_column.add(column_data.get(i));
                }
            }else{
                // null rather than empty, so no adapter is set and the grid stays blank.
                al_column = null;
            }
            if (al_column != null) {
                // The adapter is created once; later calls only swap its data.
                if(addCollumnAdapter==null){
                    addCollumnAdapter = new AddCollumnAdapter(this, al_column);
                    addCollumnAdapter.setItemInternalCheckChangedListener(onItemInternalCheckChangedListener).setItemInternalClick(onColumnItemClick);
                    add_column_choice.setAdapter(addCollumnAdapter);
                }else{
                    addCollumnAdapter.setData(al_column);
                }

            }
        }
    }
    private OnItemInternalClick onColumnItemClick = new OnItemInternalClick(){
        @Override
        public void onItemInternalClick(View parentView, View childView, int pos) {

            // pos indexes the grid, not column_data, so the item is matched back by dataId; every
            // entry with that dataId is marked chosen, and a click never clears the flag.
            FocusColumn fc = addCollumnAdapter.getItem(pos);
            for(int i = 0;i<column_data.size();i++){
                if(fc.getDataId().equals(column_data.get(i).getDataId()))
                    column_data.get(i).setChoice(true);
            }
        }
    };
    private OnItemInternalCheckChangedListener onItemInternalCheckChangedListener=new OnItemInternalCheckChangedListener() {
            @Override
            public void onItemInternalCheckedChanged(View parentView, View checkBox, int position, boolean isChecked) {
                FocusColumn column = addCollumnAdapter.getItem(position);
                if(column==null)
                    return;
                // Sets the flag on the grid's item object; it reaches the saved list only if that
                // object is one of column_data's entries, as al_column's are.
                column.setChoice(isChecked);
                JLog.e("====check=="+isChecked);
            }
        };
}
