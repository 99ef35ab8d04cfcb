/*
 * One chosen filter value sent with a search, as three mutable strings. It holds the option id,
 * the id of the template item the option belongs to, and that item's type.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 筛选条件提交：选项id、所属项目id、项目类型
 */
public class FilterSumbitVo {
    private String infoReleaseTemplateOptionId;
    private String infoReleaseTemplateItemId;
    /**
     * Copies the owning item's type. In InfoReleaseTemplateItemVo, "1" marks a third-level
     * category.
     */
    private String type;

    public String getInfoReleaseTemplateOptionId() { return infoReleaseTemplateOptionId; }
    public void setInfoReleaseTemplateOptionId(String infoReleaseTemplateOptionId) { this.infoReleaseTemplateOptionId = infoReleaseTemplateOptionId; }
    public String getInfoReleaseTemplateItemId() { return infoReleaseTemplateItemId; }
    public void setInfoReleaseTemplateItemId(String infoReleaseTemplateItemId) { this.infoReleaseTemplateItemId = infoReleaseTemplateItemId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
