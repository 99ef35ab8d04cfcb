/*
 * Callback that LoadDataProgress invokes when the user taps it while it shows an error.
 */
package cn.cyrenia.mcd.widget;

/**
 * 加载失败后点击重新加载
 */
public interface IReloadDataProgress {
    void reloadData();
}
