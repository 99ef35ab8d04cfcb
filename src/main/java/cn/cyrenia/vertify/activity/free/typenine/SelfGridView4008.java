/*
 * Same page as SelfGridView4007, but laid out in three columns and using 4008 click and touch
 * listeners instead of the parent's.
 */
package cn.cyrenia.vertify.activity.free.typenine;

import unnamed.GridView4008ItemClickListener;
import unnamed.GridView4008TouchListener;

/**
 * 九宫格页面4008：三列的宫格，其余同4007
 */
public class SelfGridView4008 extends SelfGridView4007 {

    @Override
    protected int getNumColumns() {
        return 3;
    }

    @Override
    protected void setListeners() {
        gridView.setOnItemClickListener(new GridView4008ItemClickListener(this));
        gridView.setOnTouchListener(new GridView4008TouchListener(this));
    }
}
