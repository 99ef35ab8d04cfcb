/*
 * Factory a banner calls to get a fresh holder for a page.
 */
package cn.cyrenia.mcd.widget.mzbanner;

/**
 * 为轮播的每一页创建一个 ViewHolder
 */
public interface MZHolderCreator {
    MZViewHolder createViewHolder();
}
