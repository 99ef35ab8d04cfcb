/*
 * Sub category with a read-only id and a display name that setName can change.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 信息发布子栏目
 */
public class InfoSubCategoryVo {
    private String cateId;
    private String name;

    public String getCateId() { return cateId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
