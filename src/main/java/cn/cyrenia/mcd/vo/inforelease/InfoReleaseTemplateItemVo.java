/*
 * A filter item of a release template, with its id, name, type and options. The options list
 * starts empty and has no setter, so callers can iterate it without a null check.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 信息发布模板项目（筛选项），type为"1"时是三级分类
 */
public class InfoReleaseTemplateItemVo {
    private String infoReleaseTemplateItemId;
    private String name;
    private String type;
    private ArrayList<InfoReleaseTemplateOptionVo> infoReleaseTemplateOptionsList = new ArrayList<InfoReleaseTemplateOptionVo>();

    public String getInfoReleaseTemplateItemId() { return infoReleaseTemplateItemId; }
    public String getName() { return name; }
    public String getType() { return type; }
    public ArrayList<InfoReleaseTemplateOptionVo> getInfoReleaseTemplateOptionsList() { return infoReleaseTemplateOptionsList; }

    /**
     * 模板项目的选项；check为筛选窗口中的勾选状态
     */
    public static class InfoReleaseTemplateOptionVo {
        private String infoReleaseTemplateOptionId;
        private String option;
        /**
         * Selection state in the filter window. It starts false and is changed only through
         * setCheck.
         */
        private boolean check;

        public String getInfoReleaseTemplateOptionId() { return infoReleaseTemplateOptionId; }
        /**
         * Returns the same value as getName.
         */
        public String getOption() { return option; }
        /** 选项名称，即选项文字 */
        public String getName() { return option; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
